package com.renvodex.eastjourney;
import android.support.annotation.DimenRes;

/**
 * Holds dimension resource ids as plain int constants, grouped by resource type in nested classes
 * in the same way as the Android R class. The class is final so nothing extends it. It is only a
 * namespace for the constants.
 */
public final class R2 {

    /**
     * Every field here is a static final int set from a literal, so each one is a compile-time
     * constant. That lets callers use these ids inside annotation arguments and as switch case
     * labels. It also means javac copies each value into every class that reads it. If a value
     * changes, those callers still hold the old number until they are recompiled.
     */
    public static final class dimen {

        @DimenRes
        public static final int east_dip_2=0x7f0700ea;
        @DimenRes
        public static final int east_dip_3=0x7f070159;
        /**
         * The order of the values follows the text order of the names, not their numeric suffix.
         * For example, east_dip_4 is 0x7f0701c8. That falls right after east_dip_399 at 0x7f0701c7
         * and right before east_dip_40 at 0x7f0701c9. A new name therefore shifts the values of
         * every name that sorts after it.
         */
        @DimenRes
        public static final int east_dip_4=0x7f0701c8;
        /**
         * The same text ordering puts east_dip_16 at 0x7f0700be. That is between east_dip_159 at
         * 0x7f0700bd and east_dip_160 at 0x7f0700bf, because "16" sorts after "159" and before
         * "160".
         */
        @DimenRes
        public static final int east_dip_16=0x7f0700be;
        @DimenRes
        public static final int east_dip_17=0x7f0700c9;
        @DimenRes
        public static final int east_dip_18=0x7f0700d4;
        @DimenRes
        public static final int east_dip_19=0x7f0700df;
        @DimenRes
        public static final int east_dip_20=0x7f0700eb;
        @DimenRes
        public static final int east_dip_21=0x7f0700f6;
        @DimenRes
        public static final int east_dip_22=0x7f070101;
        @DimenRes
        public static final int east_dip_23=0x7f07010c;
        @DimenRes
        public static final int east_dip_24=0x7f070117;
        @DimenRes
        public static final int east_dip_25=0x7f070122;
        @DimenRes
        public static final int east_dip_26=0x7f07012d;
        @DimenRes
        public static final int east_dip_27=0x7f070138;
        @DimenRes
        public static final int east_dip_28=0x7f070143;
        @DimenRes
        public static final int east_dip_29=0x7f07014e;
        @DimenRes
        public static final int east_dip_30=0x7f07015a;
        @DimenRes
        public static final int east_dip_31=0x7f070165;
        @DimenRes
        public static final int east_dip_32=0x7f070170;
        @DimenRes
        public static final int east_dip_33=0x7f07017b;
        @DimenRes
        public static final int east_dip_34=0x7f070186;
        @DimenRes
        public static final int east_dip_35=0x7f070191;
        @DimenRes
        public static final int east_dip_36=0x7f07019c;
        @DimenRes
        public static final int east_dip_37=0x7f0701a7;
        @DimenRes
        public static final int east_dip_38=0x7f0701b2;
        @DimenRes
        public static final int east_dip_39=0x7f0701bd;
        @DimenRes
        public static final int east_dip_40=0x7f0701c9;
        @DimenRes
        public static final int east_dip_41=0x7f0701d4;
        @DimenRes
        public static final int east_dip_42=0x7f0701df;
        @DimenRes
        public static final int east_dip_43=0x7f0701ea;
        /**
         * east_dip_157 has the lowest value in the class, 0x7f0700bb, since its name sorts first.
         * All values in the class share the prefix 0x7f07. Only the low bits separate one entry
         * from another.
         */
        @DimenRes
        public static final int east_dip_157=0x7f0700bb;
        @DimenRes
        public static final int east_dip_158=0x7f0700bc;
        @DimenRes
        public static final int east_dip_159=0x7f0700bd;
        @DimenRes
        public static final int east_dip_160=0x7f0700bf;
        @DimenRes
        public static final int east_dip_161=0x7f0700c0;
        @DimenRes
        public static final int east_dip_162=0x7f0700c1;
        @DimenRes
        public static final int east_dip_163=0x7f0700c2;
        @DimenRes
        public static final int east_dip_164=0x7f0700c3;
        @DimenRes
        public static final int east_dip_165=0x7f0700c4;
        @DimenRes
        public static final int east_dip_166=0x7f0700c5;
        @DimenRes
        public static final int east_dip_167=0x7f0700c6;
        @DimenRes
        public static final int east_dip_168=0x7f0700c7;
        @DimenRes
        public static final int east_dip_169=0x7f0700c8;
        @DimenRes
        public static final int east_dip_170=0x7f0700ca;
        @DimenRes
        public static final int east_dip_171=0x7f0700cb;
        @DimenRes
        public static final int east_dip_172=0x7f0700cc;
        @DimenRes
        public static final int east_dip_173=0x7f0700cd;
        @DimenRes
        public static final int east_dip_174=0x7f0700ce;
        @DimenRes
        public static final int east_dip_175=0x7f0700cf;
        @DimenRes
        public static final int east_dip_176=0x7f0700d0;
        @DimenRes
        public static final int east_dip_177=0x7f0700d1;
        @DimenRes
        public static final int east_dip_178=0x7f0700d2;
        @DimenRes
        public static final int east_dip_179=0x7f0700d3;
        @DimenRes
        public static final int east_dip_180=0x7f0700d5;
        @DimenRes
        public static final int east_dip_181=0x7f0700d6;
        @DimenRes
        public static final int east_dip_182=0x7f0700d7;
        @DimenRes
        public static final int east_dip_183=0x7f0700d8;
        @DimenRes
        public static final int east_dip_184=0x7f0700d9;
        @DimenRes
        public static final int east_dip_185=0x7f0700da;
        @DimenRes
        public static final int east_dip_186=0x7f0700db;
        @DimenRes
        public static final int east_dip_187=0x7f0700dc;
        @DimenRes
        public static final int east_dip_188=0x7f0700dd;
        @DimenRes
        public static final int east_dip_189=0x7f0700de;
        @DimenRes
        public static final int east_dip_190=0x7f0700e0;
        @DimenRes
        public static final int east_dip_191=0x7f0700e1;
        @DimenRes
        public static final int east_dip_192=0x7f0700e2;
        @DimenRes
        public static final int east_dip_193=0x7f0700e3;
        @DimenRes
        public static final int east_dip_194=0x7f0700e4;
        @DimenRes
        public static final int east_dip_195=0x7f0700e5;
        @DimenRes
        public static final int east_dip_196=0x7f0700e6;
        @DimenRes
        public static final int east_dip_197=0x7f0700e7;
        @DimenRes
        public static final int east_dip_198=0x7f0700e8;
        /**
         * The single-digit name east_dip_2 comes next after this, at 0x7f0700ea, which lies
         * between east_dip_199 and east_dip_20. Do not group ids by the number in the name when
         * editing this list. Two neighbours by suffix can sit far apart in value.
         */
        @DimenRes
        public static final int east_dip_199=0x7f0700e9;
        /**
         * This value, 0x7f0700ec, follows east_dip_20 at 0x7f0700eb. It is not the next one after
         * east_dip_199. Any hand edit has to keep each value unique within the class, or two names
         * would resolve to the same dimension.
         */
        @DimenRes
        public static final int east_dip_200=0x7f0700ec;
        @DimenRes
        public static final int east_dip_201=0x7f0700ed;
        @DimenRes
        public static final int east_dip_202=0x7f0700ee;
        @DimenRes
        public static final int east_dip_203=0x7f0700ef;
        @DimenRes
        public static final int east_dip_204=0x7f0700f0;
        @DimenRes
        public static final int east_dip_205=0x7f0700f1;
        @DimenRes
        public static final int east_dip_206=0x7f0700f2;
        @DimenRes
        public static final int east_dip_207=0x7f0700f3;
        @DimenRes
        public static final int east_dip_208=0x7f0700f4;
        @DimenRes
        public static final int east_dip_209=0x7f0700f5;
        @DimenRes
        public static final int east_dip_210=0x7f0700f7;
        @DimenRes
        public static final int east_dip_211=0x7f0700f8;
        @DimenRes
        public static final int east_dip_212=0x7f0700f9;
        @DimenRes
        public static final int east_dip_213=0x7f0700fa;
        @DimenRes
        public static final int east_dip_214=0x7f0700fb;
        @DimenRes
        public static final int east_dip_215=0x7f0700fc;
        @DimenRes
        public static final int east_dip_216=0x7f0700fd;
        @DimenRes
        public static final int east_dip_217=0x7f0700fe;
        @DimenRes
        public static final int east_dip_218=0x7f0700ff;
        @DimenRes
        public static final int east_dip_219=0x7f070100;
        @DimenRes
        public static final int east_dip_220=0x7f070102;
        @DimenRes
        public static final int east_dip_221=0x7f070103;
        @DimenRes
        public static final int east_dip_222=0x7f070104;
        @DimenRes
        public static final int east_dip_223=0x7f070105;
        @DimenRes
        public static final int east_dip_224=0x7f070106;
        @DimenRes
        public static final int east_dip_225=0x7f070107;
        @DimenRes
        public static final int east_dip_226=0x7f070108;
        @DimenRes
        public static final int east_dip_227=0x7f070109;
        @DimenRes
        public static final int east_dip_228=0x7f07010a;
        @DimenRes
        public static final int east_dip_229=0x7f07010b;
        @DimenRes
        public static final int east_dip_230=0x7f07010d;
        @DimenRes
        public static final int east_dip_231=0x7f07010e;
        @DimenRes
        public static final int east_dip_232=0x7f07010f;
        @DimenRes
        public static final int east_dip_233=0x7f070110;
        @DimenRes
        public static final int east_dip_234=0x7f070111;
        @DimenRes
        public static final int east_dip_235=0x7f070112;
        @DimenRes
        public static final int east_dip_236=0x7f070113;
        @DimenRes
        public static final int east_dip_237=0x7f070114;
        @DimenRes
        public static final int east_dip_238=0x7f070115;
        @DimenRes
        public static final int east_dip_239=0x7f070116;
        @DimenRes
        public static final int east_dip_240=0x7f070118;
        @DimenRes
        public static final int east_dip_241=0x7f070119;
        @DimenRes
        public static final int east_dip_242=0x7f07011a;
        @DimenRes
        public static final int east_dip_243=0x7f07011b;
        @DimenRes
        public static final int east_dip_244=0x7f07011c;
        @DimenRes
        public static final int east_dip_245=0x7f07011d;
        @DimenRes
        public static final int east_dip_246=0x7f07011e;
        @DimenRes
        public static final int east_dip_247=0x7f07011f;
        @DimenRes
        public static final int east_dip_248=0x7f070120;
        @DimenRes
        public static final int east_dip_249=0x7f070121;
        @DimenRes
        public static final int east_dip_250=0x7f070123;
        @DimenRes
        public static final int east_dip_251=0x7f070124;
        @DimenRes
        public static final int east_dip_252=0x7f070125;
        @DimenRes
        public static final int east_dip_253=0x7f070126;
        @DimenRes
        public static final int east_dip_254=0x7f070127;
        @DimenRes
        public static final int east_dip_255=0x7f070128;
        @DimenRes
        public static final int east_dip_256=0x7f070129;
        @DimenRes
        public static final int east_dip_257=0x7f07012a;
        @DimenRes
        public static final int east_dip_258=0x7f07012b;
        @DimenRes
        public static final int east_dip_259=0x7f07012c;
        @DimenRes
        public static final int east_dip_260=0x7f07012e;
        @DimenRes
        public static final int east_dip_261=0x7f07012f;
        @DimenRes
        public static final int east_dip_262=0x7f070130;
        @DimenRes
        public static final int east_dip_263=0x7f070131;
        @DimenRes
        public static final int east_dip_264=0x7f070132;
        @DimenRes
        public static final int east_dip_265=0x7f070133;
        @DimenRes
        public static final int east_dip_266=0x7f070134;
        @DimenRes
        public static final int east_dip_267=0x7f070135;
        @DimenRes
        public static final int east_dip_268=0x7f070136;
        @DimenRes
        public static final int east_dip_269=0x7f070137;
        @DimenRes
        public static final int east_dip_270=0x7f070139;
        @DimenRes
        public static final int east_dip_271=0x7f07013a;
        @DimenRes
        public static final int east_dip_272=0x7f07013b;
        @DimenRes
        public static final int east_dip_273=0x7f07013c;
        @DimenRes
        public static final int east_dip_274=0x7f07013d;
        @DimenRes
        public static final int east_dip_275=0x7f07013e;
        @DimenRes
        public static final int east_dip_276=0x7f07013f;
        @DimenRes
        public static final int east_dip_277=0x7f070140;
        @DimenRes
        public static final int east_dip_278=0x7f070141;
        @DimenRes
        public static final int east_dip_279=0x7f070142;
        @DimenRes
        public static final int east_dip_280=0x7f070144;
        @DimenRes
        public static final int east_dip_281=0x7f070145;
        @DimenRes
        public static final int east_dip_282=0x7f070146;
        @DimenRes
        public static final int east_dip_283=0x7f070147;
        @DimenRes
        public static final int east_dip_284=0x7f070148;
        @DimenRes
        public static final int east_dip_285=0x7f070149;
        @DimenRes
        public static final int east_dip_286=0x7f07014a;
        @DimenRes
        public static final int east_dip_287=0x7f07014b;
        @DimenRes
        public static final int east_dip_288=0x7f07014c;
        @DimenRes
        public static final int east_dip_289=0x7f07014d;
        @DimenRes
        public static final int east_dip_290=0x7f07014f;
        @DimenRes
        public static final int east_dip_291=0x7f070150;
        @DimenRes
        public static final int east_dip_292=0x7f070151;
        @DimenRes
        public static final int east_dip_293=0x7f070152;
        @DimenRes
        public static final int east_dip_294=0x7f070153;
        @DimenRes
        public static final int east_dip_295=0x7f070154;
        @DimenRes
        public static final int east_dip_296=0x7f070155;
        @DimenRes
        public static final int east_dip_297=0x7f070156;
        @DimenRes
        public static final int east_dip_298=0x7f070157;
        @DimenRes
        public static final int east_dip_299=0x7f070158;
        @DimenRes
        public static final int east_dip_300=0x7f07015b;
        @DimenRes
        public static final int east_dip_301=0x7f07015c;
        @DimenRes
        public static final int east_dip_302=0x7f07015d;
        @DimenRes
        public static final int east_dip_303=0x7f07015e;
        @DimenRes
        public static final int east_dip_304=0x7f07015f;
        @DimenRes
        public static final int east_dip_305=0x7f070160;
        @DimenRes
        public static final int east_dip_306=0x7f070161;
        @DimenRes
        public static final int east_dip_307=0x7f070162;
        @DimenRes
        public static final int east_dip_308=0x7f070163;
        @DimenRes
        public static final int east_dip_309=0x7f070164;
        @DimenRes
        public static final int east_dip_310=0x7f070166;
        @DimenRes
        public static final int east_dip_311=0x7f070167;
        @DimenRes
        public static final int east_dip_312=0x7f070168;
        @DimenRes
        public static final int east_dip_313=0x7f070169;
        @DimenRes
        public static final int east_dip_314=0x7f07016a;
        @DimenRes
        public static final int east_dip_315=0x7f07016b;
        @DimenRes
        public static final int east_dip_316=0x7f07016c;
        @DimenRes
        public static final int east_dip_317=0x7f07016d;
        @DimenRes
        public static final int east_dip_318=0x7f07016e;
        @DimenRes
        public static final int east_dip_319=0x7f07016f;
        @DimenRes
        public static final int east_dip_320=0x7f070171;
        @DimenRes
        public static final int east_dip_321=0x7f070172;
        @DimenRes
        public static final int east_dip_322=0x7f070173;
        @DimenRes
        public static final int east_dip_323=0x7f070174;
        @DimenRes
        public static final int east_dip_324=0x7f070175;
        @DimenRes
        public static final int east_dip_325=0x7f070176;
        @DimenRes
        public static final int east_dip_326=0x7f070177;
        @DimenRes
        public static final int east_dip_327=0x7f070178;
        @DimenRes
        public static final int east_dip_328=0x7f070179;
        @DimenRes
        public static final int east_dip_329=0x7f07017a;
        @DimenRes
        public static final int east_dip_330=0x7f07017c;
        @DimenRes
        public static final int east_dip_331=0x7f07017d;
        @DimenRes
        public static final int east_dip_332=0x7f07017e;
        @DimenRes
        public static final int east_dip_333=0x7f07017f;
        @DimenRes
        public static final int east_dip_334=0x7f070180;
        @DimenRes
        public static final int east_dip_335=0x7f070181;
        @DimenRes
        public static final int east_dip_336=0x7f070182;
        @DimenRes
        public static final int east_dip_337=0x7f070183;
        @DimenRes
        public static final int east_dip_338=0x7f070184;
        @DimenRes
        public static final int east_dip_339=0x7f070185;
        @DimenRes
        public static final int east_dip_340=0x7f070187;
        @DimenRes
        public static final int east_dip_341=0x7f070188;
        @DimenRes
        public static final int east_dip_342=0x7f070189;
        @DimenRes
        public static final int east_dip_343=0x7f07018a;
        @DimenRes
        public static final int east_dip_344=0x7f07018b;
        @DimenRes
        public static final int east_dip_345=0x7f07018c;
        @DimenRes
        public static final int east_dip_346=0x7f07018d;
        @DimenRes
        public static final int east_dip_347=0x7f07018e;
        @DimenRes
        public static final int east_dip_348=0x7f07018f;
        @DimenRes
        public static final int east_dip_349=0x7f070190;
        @DimenRes
        public static final int east_dip_350=0x7f070192;
        @DimenRes
        public static final int east_dip_351=0x7f070193;
        @DimenRes
        public static final int east_dip_352=0x7f070194;
        @DimenRes
        public static final int east_dip_353=0x7f070195;
        @DimenRes
        public static final int east_dip_354=0x7f070196;
        @DimenRes
        public static final int east_dip_355=0x7f070197;
        @DimenRes
        public static final int east_dip_356=0x7f070198;
        @DimenRes
        public static final int east_dip_357=0x7f070199;
        @DimenRes
        public static final int east_dip_358=0x7f07019a;
        @DimenRes
        public static final int east_dip_359=0x7f07019b;
        @DimenRes
        public static final int east_dip_360=0x7f07019d;
        @DimenRes
        public static final int east_dip_361=0x7f07019e;
        @DimenRes
        public static final int east_dip_362=0x7f07019f;
        @DimenRes
        public static final int east_dip_363=0x7f0701a0;
        @DimenRes
        public static final int east_dip_364=0x7f0701a1;
        @DimenRes
        public static final int east_dip_365=0x7f0701a2;
        @DimenRes
        public static final int east_dip_366=0x7f0701a3;
        @DimenRes
        public static final int east_dip_367=0x7f0701a4;
        @DimenRes
        public static final int east_dip_368=0x7f0701a5;
        @DimenRes
        public static final int east_dip_369=0x7f0701a6;
        @DimenRes
        public static final int east_dip_370=0x7f0701a8;
        @DimenRes
        public static final int east_dip_371=0x7f0701a9;
        @DimenRes
        public static final int east_dip_372=0x7f0701aa;
        @DimenRes
        public static final int east_dip_373=0x7f0701ab;
        @DimenRes
        public static final int east_dip_374=0x7f0701ac;
        @DimenRes
        public static final int east_dip_375=0x7f0701ad;
        @DimenRes
        public static final int east_dip_376=0x7f0701ae;
        @DimenRes
        public static final int east_dip_377=0x7f0701af;
        @DimenRes
        public static final int east_dip_378=0x7f0701b0;
        @DimenRes
        public static final int east_dip_379=0x7f0701b1;
        @DimenRes
        public static final int east_dip_380=0x7f0701b3;
        @DimenRes
        public static final int east_dip_381=0x7f0701b4;
        @DimenRes
        public static final int east_dip_382=0x7f0701b5;
        @DimenRes
        public static final int east_dip_383=0x7f0701b6;
        @DimenRes
        public static final int east_dip_384=0x7f0701b7;
        @DimenRes
        public static final int east_dip_385=0x7f0701b8;
        @DimenRes
        public static final int east_dip_386=0x7f0701b9;
        @DimenRes
        public static final int east_dip_387=0x7f0701ba;
        @DimenRes
        public static final int east_dip_388=0x7f0701bb;
        @DimenRes
        public static final int east_dip_389=0x7f0701bc;
        @DimenRes
        public static final int east_dip_390=0x7f0701be;
        @DimenRes
        public static final int east_dip_391=0x7f0701bf;
        @DimenRes
        public static final int east_dip_392=0x7f0701c0;
        @DimenRes
        public static final int east_dip_393=0x7f0701c1;
        @DimenRes
        public static final int east_dip_394=0x7f0701c2;
        @DimenRes
        public static final int east_dip_395=0x7f0701c3;
        @DimenRes
        public static final int east_dip_396=0x7f0701c4;
        @DimenRes
        public static final int east_dip_397=0x7f0701c5;
        @DimenRes
        public static final int east_dip_398=0x7f0701c6;
        @DimenRes
        public static final int east_dip_399=0x7f0701c7;
        /**
         * east_dip_400 is 0x7f0701ca, two places after east_dip_399 at 0x7f0701c7. The ids of
         * east_dip_4 and east_dip_40 sit in between them.
         */
        @DimenRes
        public static final int east_dip_400=0x7f0701ca;
        @DimenRes
        public static final int east_dip_401=0x7f0701cb;
        @DimenRes
        public static final int east_dip_402=0x7f0701cc;
        @DimenRes
        public static final int east_dip_403=0x7f0701cd;
        @DimenRes
        public static final int east_dip_404=0x7f0701ce;
        @DimenRes
        public static final int east_dip_405=0x7f0701cf;
        @DimenRes
        public static final int east_dip_406=0x7f0701d0;
        @DimenRes
        public static final int east_dip_407=0x7f0701d1;
        @DimenRes
        public static final int east_dip_408=0x7f0701d2;
        @DimenRes
        public static final int east_dip_409=0x7f0701d3;
        @DimenRes
        public static final int east_dip_410=0x7f0701d5;
        @DimenRes
        public static final int east_dip_411=0x7f0701d6;
        @DimenRes
        public static final int east_dip_412=0x7f0701d7;
        @DimenRes
        public static final int east_dip_413=0x7f0701d8;
        @DimenRes
        public static final int east_dip_414=0x7f0701d9;
        @DimenRes
        public static final int east_dip_415=0x7f0701da;
        @DimenRes
        public static final int east_dip_416=0x7f0701db;
        @DimenRes
        public static final int east_dip_417=0x7f0701dc;
        @DimenRes
        public static final int east_dip_418=0x7f0701dd;
        @DimenRes
        public static final int east_dip_419=0x7f0701de;
        @DimenRes
        public static final int east_dip_420=0x7f0701e0;
        @DimenRes
        public static final int east_dip_421=0x7f0701e1;
        @DimenRes
        public static final int east_dip_422=0x7f0701e2;
        @DimenRes
        public static final int east_dip_423=0x7f0701e3;
        @DimenRes
        public static final int east_dip_424=0x7f0701e4;
        @DimenRes
        public static final int east_dip_425=0x7f0701e5;
        @DimenRes
        public static final int east_dip_426=0x7f0701e6;
        @DimenRes
        public static final int east_dip_427=0x7f0701e7;
        @DimenRes
        public static final int east_dip_428=0x7f0701e8;
        @DimenRes
        public static final int east_dip_429=0x7f0701e9;
        @DimenRes
        public static final int east_dip_430=0x7f0701eb;
        @DimenRes
        public static final int east_dip_431=0x7f0701ec;
        @DimenRes
        public static final int east_dip_432=0x7f0701ed;
        @DimenRes
        public static final int east_dip_433=0x7f0701ee;
        @DimenRes
        public static final int east_dip_434=0x7f0701ef;
        @DimenRes
        public static final int east_dip_435=0x7f0701f0;
        /**
         * east_dip_436 has the highest value here, 0x7f0701f1, because its name sorts last in the
         * list.
         */
        @DimenRes
        public static final int east_dip_436=0x7f0701f1;
    }
}
