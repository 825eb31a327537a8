package com.renvodex.eastjourney;

import android.support.annotation.DimenRes;

/**
 * Every field below is a static final int with a constant initializer, which makes it a
 * compile-time constant. That lets these ids appear as annotation arguments and switch-case
 * labels. It also means javac copies each value into every class that reads it, so any change here
 * takes effect only after those classes are recompiled.
 */
public final class R2 {
    /**
     * The nested class takes the resource type's name, so references read R2.dimen.name. Every id
     * in this block shares the 0x7f07 prefix because all of them are one resource type.
     */
    public static final class dimen {
        @DimenRes
        public static final int east_dip_437 = 0x7f0701f2;
        /**
         * Each value must equal the id the resource table assigns to the resource of the same
         * name. If the two disagree, the lookup returns a different dimension or throws
         * Resources.NotFoundException, and the compiler reports neither. Do not hand-edit a value
         * here.
         */
        @DimenRes
        public static final int east_dip_438 = 0x7f0701f3;
        /**
         * Adding, removing or renaming any resource of this type shifts the ids of every name that
         * sorts after it. Because of that, these numbers should not be stored or compared across
         * builds, and only the field names stay stable.
         */
        @DimenRes
        public static final int east_dip_439 = 0x7f0701f4;
        /**
         * east_dip_44 comes right after east_dip_439 because the names are sorted as strings, not
         * as numbers, and ids are handed out in that order. For example, east_dip_439 is
         * 0x7f0701f4 and east_dip_44 is the next id, 0x7f0701f5.
         */
        @DimenRes
        public static final int east_dip_44 = 0x7f0701f5;
        @DimenRes
        public static final int east_dip_440 = 0x7f0701f6;
        @DimenRes
        public static final int east_dip_441 = 0x7f0701f7;
        @DimenRes
        public static final int east_dip_442 = 0x7f0701f8;
        @DimenRes
        public static final int east_dip_443 = 0x7f0701f9;
        @DimenRes
        public static final int east_dip_444 = 0x7f0701fa;
        @DimenRes
        public static final int east_dip_445 = 0x7f0701fb;
        @DimenRes
        public static final int east_dip_446 = 0x7f0701fc;
        @DimenRes
        public static final int east_dip_447 = 0x7f0701fd;
        @DimenRes
        public static final int east_dip_448 = 0x7f0701fe;
        @DimenRes
        public static final int east_dip_449 = 0x7f0701ff;
        @DimenRes
        public static final int east_dip_45 = 0x7f070200;
        @DimenRes
        public static final int east_dip_450 = 0x7f070201;
        @DimenRes
        public static final int east_dip_451 = 0x7f070202;
        @DimenRes
        public static final int east_dip_452 = 0x7f070203;
        @DimenRes
        public static final int east_dip_453 = 0x7f070204;
        @DimenRes
        public static final int east_dip_454 = 0x7f070205;
        @DimenRes
        public static final int east_dip_455 = 0x7f070206;
        @DimenRes
        public static final int east_dip_456 = 0x7f070207;
        @DimenRes
        public static final int east_dip_457 = 0x7f070208;
        @DimenRes
        public static final int east_dip_458 = 0x7f070209;
        @DimenRes
        public static final int east_dip_459 = 0x7f07020a;
        @DimenRes
        public static final int east_dip_46 = 0x7f07020b;
        @DimenRes
        public static final int east_dip_460 = 0x7f07020c;
        @DimenRes
        public static final int east_dip_461 = 0x7f07020d;
        @DimenRes
        public static final int east_dip_462 = 0x7f07020e;
        @DimenRes
        public static final int east_dip_463 = 0x7f07020f;
        @DimenRes
        public static final int east_dip_464 = 0x7f070210;
        @DimenRes
        public static final int east_dip_465 = 0x7f070211;
        @DimenRes
        public static final int east_dip_466 = 0x7f070212;
        @DimenRes
        public static final int east_dip_467 = 0x7f070213;
        @DimenRes
        public static final int east_dip_468 = 0x7f070214;
        @DimenRes
        public static final int east_dip_469 = 0x7f070215;
        @DimenRes
        public static final int east_dip_47 = 0x7f070216;
        @DimenRes
        public static final int east_dip_470 = 0x7f070217;
        @DimenRes
        public static final int east_dip_471 = 0x7f070218;
        @DimenRes
        public static final int east_dip_472 = 0x7f070219;
        @DimenRes
        public static final int east_dip_473 = 0x7f07021a;
        @DimenRes
        public static final int east_dip_474 = 0x7f07021b;
        @DimenRes
        public static final int east_dip_475 = 0x7f07021c;
        @DimenRes
        public static final int east_dip_476 = 0x7f07021d;
        @DimenRes
        public static final int east_dip_477 = 0x7f07021e;
        @DimenRes
        public static final int east_dip_478 = 0x7f07021f;
        @DimenRes
        public static final int east_dip_479 = 0x7f070220;
        @DimenRes
        public static final int east_dip_48 = 0x7f070221;
        @DimenRes
        public static final int east_dip_480 = 0x7f070222;
        @DimenRes
        public static final int east_dip_481 = 0x7f070223;
        @DimenRes
        public static final int east_dip_482 = 0x7f070224;
        @DimenRes
        public static final int east_dip_483 = 0x7f070225;
        @DimenRes
        public static final int east_dip_484 = 0x7f070226;
        @DimenRes
        public static final int east_dip_485 = 0x7f070227;
        @DimenRes
        public static final int east_dip_486 = 0x7f070228;
        @DimenRes
        public static final int east_dip_487 = 0x7f070229;
        @DimenRes
        public static final int east_dip_488 = 0x7f07022a;
        @DimenRes
        public static final int east_dip_489 = 0x7f07022b;
        @DimenRes
        public static final int east_dip_49 = 0x7f07022c;
        @DimenRes
        public static final int east_dip_490 = 0x7f07022d;
        @DimenRes
        public static final int east_dip_491 = 0x7f07022e;
        @DimenRes
        public static final int east_dip_492 = 0x7f07022f;
        @DimenRes
        public static final int east_dip_493 = 0x7f070230;
        @DimenRes
        public static final int east_dip_494 = 0x7f070231;
        @DimenRes
        public static final int east_dip_495 = 0x7f070232;
        @DimenRes
        public static final int east_dip_496 = 0x7f070233;
        @DimenRes
        public static final int east_dip_497 = 0x7f070234;
        @DimenRes
        public static final int east_dip_498 = 0x7f070235;
        @DimenRes
        public static final int east_dip_499 = 0x7f070236;
        /**
         * east_dip_5 falls between east_dip_499 and east_dip_50 for the same string-sort reason.
         * The text "5" sorts before "50" and after "499", so its id is 0x7f070237, one past
         * 0x7f070236.
         */
        @DimenRes
        public static final int east_dip_5 = 0x7f070237;
        @DimenRes
        public static final int east_dip_50 = 0x7f070238;
        @DimenRes
        public static final int east_dip_500 = 0x7f070239;
        @DimenRes
        public static final int east_dip_501 = 0x7f07023a;
        @DimenRes
        public static final int east_dip_502 = 0x7f07023b;
        @DimenRes
        public static final int east_dip_503 = 0x7f07023c;
        @DimenRes
        public static final int east_dip_504 = 0x7f07023d;
        @DimenRes
        public static final int east_dip_505 = 0x7f07023e;
        @DimenRes
        public static final int east_dip_506 = 0x7f07023f;
        @DimenRes
        public static final int east_dip_507 = 0x7f070240;
        @DimenRes
        public static final int east_dip_508 = 0x7f070241;
        @DimenRes
        public static final int east_dip_509 = 0x7f070242;
        @DimenRes
        public static final int east_dip_51 = 0x7f070243;
        @DimenRes
        public static final int east_dip_510 = 0x7f070244;
        @DimenRes
        public static final int east_dip_511 = 0x7f070245;
        @DimenRes
        public static final int east_dip_512 = 0x7f070246;
        @DimenRes
        public static final int east_dip_513 = 0x7f070247;
        @DimenRes
        public static final int east_dip_514 = 0x7f070248;
        @DimenRes
        public static final int east_dip_515 = 0x7f070249;
        @DimenRes
        public static final int east_dip_516 = 0x7f07024a;
        @DimenRes
        public static final int east_dip_517 = 0x7f07024b;
        @DimenRes
        public static final int east_dip_518 = 0x7f07024c;
        @DimenRes
        public static final int east_dip_519 = 0x7f07024d;
        @DimenRes
        public static final int east_dip_52 = 0x7f07024e;
        @DimenRes
        public static final int east_dip_520 = 0x7f07024f;
        @DimenRes
        public static final int east_dip_521 = 0x7f070250;
        @DimenRes
        public static final int east_dip_522 = 0x7f070251;
        @DimenRes
        public static final int east_dip_523 = 0x7f070252;
        @DimenRes
        public static final int east_dip_524 = 0x7f070253;
        @DimenRes
        public static final int east_dip_525 = 0x7f070254;
        @DimenRes
        public static final int east_dip_526 = 0x7f070255;
        @DimenRes
        public static final int east_dip_527 = 0x7f070256;
        @DimenRes
        public static final int east_dip_528 = 0x7f070257;
        @DimenRes
        public static final int east_dip_529 = 0x7f070258;
        @DimenRes
        public static final int east_dip_53 = 0x7f070259;
        @DimenRes
        public static final int east_dip_530 = 0x7f07025a;
        @DimenRes
        public static final int east_dip_531 = 0x7f07025b;
        @DimenRes
        public static final int east_dip_532 = 0x7f07025c;
        @DimenRes
        public static final int east_dip_533 = 0x7f07025d;
        @DimenRes
        public static final int east_dip_534 = 0x7f07025e;
        @DimenRes
        public static final int east_dip_535 = 0x7f07025f;
        @DimenRes
        public static final int east_dip_536 = 0x7f070260;
        @DimenRes
        public static final int east_dip_537 = 0x7f070261;
        @DimenRes
        public static final int east_dip_538 = 0x7f070262;
        @DimenRes
        public static final int east_dip_539 = 0x7f070263;
        @DimenRes
        public static final int east_dip_54 = 0x7f070264;
        @DimenRes
        public static final int east_dip_540 = 0x7f070265;
        @DimenRes
        public static final int east_dip_541 = 0x7f070266;
        @DimenRes
        public static final int east_dip_542 = 0x7f070267;
        @DimenRes
        public static final int east_dip_543 = 0x7f070268;
        @DimenRes
        public static final int east_dip_544 = 0x7f070269;
        @DimenRes
        public static final int east_dip_545 = 0x7f07026a;
        @DimenRes
        public static final int east_dip_546 = 0x7f07026b;
        @DimenRes
        public static final int east_dip_547 = 0x7f07026c;
        @DimenRes
        public static final int east_dip_548 = 0x7f07026d;
        @DimenRes
        public static final int east_dip_549 = 0x7f07026e;
        @DimenRes
        public static final int east_dip_55 = 0x7f07026f;
        @DimenRes
        public static final int east_dip_550 = 0x7f070270;
        @DimenRes
        public static final int east_dip_551 = 0x7f070271;
        @DimenRes
        public static final int east_dip_552 = 0x7f070272;
        @DimenRes
        public static final int east_dip_553 = 0x7f070273;
        @DimenRes
        public static final int east_dip_554 = 0x7f070274;
        @DimenRes
        public static final int east_dip_555 = 0x7f070275;
        @DimenRes
        public static final int east_dip_556 = 0x7f070276;
        @DimenRes
        public static final int east_dip_557 = 0x7f070277;
        @DimenRes
        public static final int east_dip_558 = 0x7f070278;
        @DimenRes
        public static final int east_dip_559 = 0x7f070279;
        @DimenRes
        public static final int east_dip_56 = 0x7f07027a;
        @DimenRes
        public static final int east_dip_560 = 0x7f07027b;
        @DimenRes
        public static final int east_dip_561 = 0x7f07027c;
        @DimenRes
        public static final int east_dip_562 = 0x7f07027d;
        @DimenRes
        public static final int east_dip_563 = 0x7f07027e;
        @DimenRes
        public static final int east_dip_564 = 0x7f07027f;
        @DimenRes
        public static final int east_dip_565 = 0x7f070280;
        @DimenRes
        public static final int east_dip_566 = 0x7f070281;
        @DimenRes
        public static final int east_dip_567 = 0x7f070282;
        @DimenRes
        public static final int east_dip_568 = 0x7f070283;
        @DimenRes
        public static final int east_dip_569 = 0x7f070284;
        @DimenRes
        public static final int east_dip_57 = 0x7f070285;
        @DimenRes
        public static final int east_dip_570 = 0x7f070286;
        @DimenRes
        public static final int east_dip_571 = 0x7f070287;
        @DimenRes
        public static final int east_dip_572 = 0x7f070288;
        @DimenRes
        public static final int east_dip_573 = 0x7f070289;
        @DimenRes
        public static final int east_dip_574 = 0x7f07028a;
        @DimenRes
        public static final int east_dip_575 = 0x7f07028b;
        @DimenRes
        public static final int east_dip_576 = 0x7f07028c;
        @DimenRes
        public static final int east_dip_577 = 0x7f07028d;
        @DimenRes
        public static final int east_dip_578 = 0x7f07028e;
        @DimenRes
        public static final int east_dip_579 = 0x7f07028f;
        @DimenRes
        public static final int east_dip_58 = 0x7f070290;
        @DimenRes
        public static final int east_dip_580 = 0x7f070291;
        @DimenRes
        public static final int east_dip_581 = 0x7f070292;
        @DimenRes
        public static final int east_dip_582 = 0x7f070293;
        @DimenRes
        public static final int east_dip_583 = 0x7f070294;
        @DimenRes
        public static final int east_dip_584 = 0x7f070295;
        @DimenRes
        public static final int east_dip_585 = 0x7f070296;
        @DimenRes
        public static final int east_dip_586 = 0x7f070297;
        @DimenRes
        public static final int east_dip_587 = 0x7f070298;
        @DimenRes
        public static final int east_dip_588 = 0x7f070299;
        @DimenRes
        public static final int east_dip_589 = 0x7f07029a;
        @DimenRes
        public static final int east_dip_59 = 0x7f07029b;
        @DimenRes
        public static final int east_dip_590 = 0x7f07029c;
        @DimenRes
        public static final int east_dip_591 = 0x7f07029d;
        @DimenRes
        public static final int east_dip_592 = 0x7f07029e;
        @DimenRes
        public static final int east_dip_593 = 0x7f07029f;
        @DimenRes
        public static final int east_dip_594 = 0x7f0702a0;
        @DimenRes
        public static final int east_dip_595 = 0x7f0702a1;
        @DimenRes
        public static final int east_dip_596 = 0x7f0702a2;
        @DimenRes
        public static final int east_dip_597 = 0x7f0702a3;
        @DimenRes
        public static final int east_dip_598 = 0x7f0702a4;
        @DimenRes
        public static final int east_dip_599 = 0x7f0702a5;
        /**
         * east_dip_6 follows east_dip_599 (0x7f0702a5) and takes 0x7f0702a6. The single-digit
         * names interrupt the run of three-digit names at each new leading digit.
         */
        @DimenRes
        public static final int east_dip_6 = 0x7f0702a6;
        @DimenRes
        public static final int east_dip_60 = 0x7f0702a7;
        @DimenRes
        public static final int east_dip_600 = 0x7f0702a8;
        @DimenRes
        public static final int east_dip_601 = 0x7f0702a9;
        @DimenRes
        public static final int east_dip_602 = 0x7f0702aa;
        @DimenRes
        public static final int east_dip_603 = 0x7f0702ab;
        @DimenRes
        public static final int east_dip_604 = 0x7f0702ac;
        @DimenRes
        public static final int east_dip_605 = 0x7f0702ad;
        @DimenRes
        public static final int east_dip_606 = 0x7f0702ae;
        @DimenRes
        public static final int east_dip_607 = 0x7f0702af;
        @DimenRes
        public static final int east_dip_608 = 0x7f0702b0;
        @DimenRes
        public static final int east_dip_609 = 0x7f0702b1;
        @DimenRes
        public static final int east_dip_61 = 0x7f0702b2;
        @DimenRes
        public static final int east_dip_610 = 0x7f0702b3;
        @DimenRes
        public static final int east_dip_611 = 0x7f0702b4;
        @DimenRes
        public static final int east_dip_612 = 0x7f0702b5;
        @DimenRes
        public static final int east_dip_613 = 0x7f0702b6;
        @DimenRes
        public static final int east_dip_614 = 0x7f0702b7;
        @DimenRes
        public static final int east_dip_615 = 0x7f0702b8;
        @DimenRes
        public static final int east_dip_616 = 0x7f0702b9;
        @DimenRes
        public static final int east_dip_617 = 0x7f0702ba;
        @DimenRes
        public static final int east_dip_618 = 0x7f0702bb;
        @DimenRes
        public static final int east_dip_619 = 0x7f0702bc;
        @DimenRes
        public static final int east_dip_62 = 0x7f0702bd;
        @DimenRes
        public static final int east_dip_620 = 0x7f0702be;
        @DimenRes
        public static final int east_dip_621 = 0x7f0702bf;
        @DimenRes
        public static final int east_dip_622 = 0x7f0702c0;
        @DimenRes
        public static final int east_dip_623 = 0x7f0702c1;
        @DimenRes
        public static final int east_dip_624 = 0x7f0702c2;
        @DimenRes
        public static final int east_dip_625 = 0x7f0702c3;
        @DimenRes
        public static final int east_dip_626 = 0x7f0702c4;
        @DimenRes
        public static final int east_dip_627 = 0x7f0702c5;
        @DimenRes
        public static final int east_dip_628 = 0x7f0702c6;
        @DimenRes
        public static final int east_dip_629 = 0x7f0702c7;
        @DimenRes
        public static final int east_dip_63 = 0x7f0702c8;
        @DimenRes
        public static final int east_dip_630 = 0x7f0702c9;
        @DimenRes
        public static final int east_dip_631 = 0x7f0702ca;
        @DimenRes
        public static final int east_dip_632 = 0x7f0702cb;
        @DimenRes
        public static final int east_dip_633 = 0x7f0702cc;
        @DimenRes
        public static final int east_dip_634 = 0x7f0702cd;
        @DimenRes
        public static final int east_dip_635 = 0x7f0702ce;
        @DimenRes
        public static final int east_dip_636 = 0x7f0702cf;
        @DimenRes
        public static final int east_dip_637 = 0x7f0702d0;
        @DimenRes
        public static final int east_dip_638 = 0x7f0702d1;
        @DimenRes
        public static final int east_dip_639 = 0x7f0702d2;
        @DimenRes
        public static final int east_dip_64 = 0x7f0702d3;
        @DimenRes
        public static final int east_dip_640 = 0x7f0702d4;
        @DimenRes
        public static final int east_dip_641 = 0x7f0702d5;
        @DimenRes
        public static final int east_dip_642 = 0x7f0702d6;
        @DimenRes
        public static final int east_dip_643 = 0x7f0702d7;
        @DimenRes
        public static final int east_dip_644 = 0x7f0702d8;
        @DimenRes
        public static final int east_dip_645 = 0x7f0702d9;
        @DimenRes
        public static final int east_dip_646 = 0x7f0702da;
        @DimenRes
        public static final int east_dip_647 = 0x7f0702db;
        @DimenRes
        public static final int east_dip_648 = 0x7f0702dc;
        @DimenRes
        public static final int east_dip_649 = 0x7f0702dd;
        @DimenRes
        public static final int east_dip_65 = 0x7f0702de;
        @DimenRes
        public static final int east_dip_650 = 0x7f0702df;
        @DimenRes
        public static final int east_dip_651 = 0x7f0702e0;
        @DimenRes
        public static final int east_dip_652 = 0x7f0702e1;
        @DimenRes
        public static final int east_dip_653 = 0x7f0702e2;
        @DimenRes
        public static final int east_dip_654 = 0x7f0702e3;
        @DimenRes
        public static final int east_dip_655 = 0x7f0702e4;
        @DimenRes
        public static final int east_dip_656 = 0x7f0702e5;
        @DimenRes
        public static final int east_dip_657 = 0x7f0702e6;
        @DimenRes
        public static final int east_dip_658 = 0x7f0702e7;
        @DimenRes
        public static final int east_dip_659 = 0x7f0702e8;
        @DimenRes
        public static final int east_dip_66 = 0x7f0702e9;
        @DimenRes
        public static final int east_dip_660 = 0x7f0702ea;
        @DimenRes
        public static final int east_dip_661 = 0x7f0702eb;
        @DimenRes
        public static final int east_dip_662 = 0x7f0702ec;
        @DimenRes
        public static final int east_dip_663 = 0x7f0702ed;
        @DimenRes
        public static final int east_dip_664 = 0x7f0702ee;
        @DimenRes
        public static final int east_dip_665 = 0x7f0702ef;
        @DimenRes
        public static final int east_dip_666 = 0x7f0702f0;
        @DimenRes
        public static final int east_dip_667 = 0x7f0702f1;
        @DimenRes
        public static final int east_dip_668 = 0x7f0702f2;
        @DimenRes
        public static final int east_dip_669 = 0x7f0702f3;
        @DimenRes
        public static final int east_dip_67 = 0x7f0702f4;
        @DimenRes
        public static final int east_dip_670 = 0x7f0702f5;
        @DimenRes
        public static final int east_dip_671 = 0x7f0702f6;
        @DimenRes
        public static final int east_dip_672 = 0x7f0702f7;
        @DimenRes
        public static final int east_dip_673 = 0x7f0702f8;
        @DimenRes
        public static final int east_dip_674 = 0x7f0702f9;
        @DimenRes
        public static final int east_dip_675 = 0x7f0702fa;
        @DimenRes
        public static final int east_dip_676 = 0x7f0702fb;
        @DimenRes
        public static final int east_dip_677 = 0x7f0702fc;
        @DimenRes
        public static final int east_dip_678 = 0x7f0702fd;
        @DimenRes
        public static final int east_dip_679 = 0x7f0702fe;
        @DimenRes
        public static final int east_dip_68 = 0x7f0702ff;
        /**
         * The low four hex digits count entries within the type, and they run to 0xffff. Going
         * from 0x2ff to 0x300 here is an ordinary step, not a new range.
         */
        @DimenRes
        public static final int east_dip_680 = 0x7f070300;
        @DimenRes
        public static final int east_dip_681 = 0x7f070301;
        @DimenRes
        public static final int east_dip_682 = 0x7f070302;
        @DimenRes
        public static final int east_dip_683 = 0x7f070303;
        @DimenRes
        public static final int east_dip_684 = 0x7f070304;
        @DimenRes
        public static final int east_dip_685 = 0x7f070305;
        @DimenRes
        public static final int east_dip_686 = 0x7f070306;
        @DimenRes
        public static final int east_dip_687 = 0x7f070307;
        @DimenRes
        public static final int east_dip_688 = 0x7f070308;
        @DimenRes
        public static final int east_dip_689 = 0x7f070309;
        @DimenRes
        public static final int east_dip_69 = 0x7f07030a;
        @DimenRes
        public static final int east_dip_690 = 0x7f07030b;
        @DimenRes
        public static final int east_dip_691 = 0x7f07030c;
        @DimenRes
        public static final int east_dip_692 = 0x7f07030d;
        @DimenRes
        public static final int east_dip_693 = 0x7f07030e;
        @DimenRes
        public static final int east_dip_694 = 0x7f07030f;
        @DimenRes
        public static final int east_dip_695 = 0x7f070310;
        @DimenRes
        public static final int east_dip_696 = 0x7f070311;
        @DimenRes
        public static final int east_dip_697 = 0x7f070312;
        @DimenRes
        public static final int east_dip_698 = 0x7f070313;
        @DimenRes
        public static final int east_dip_699 = 0x7f070314;
        /**
         * east_dip_7 is the last single-digit name in this block. Since there are no three-digit
         * names starting with 7, the two-digit names 70 to 87 follow it without interruption.
         */
        @DimenRes
        public static final int east_dip_7 = 0x7f070315;
        /**
         * From here to the end, each id is exactly one more than the one before. For example,
         * east_dip_70 is 0x7f070316 and east_dip_71 is 0x7f070317.
         */
        @DimenRes
        public static final int east_dip_70 = 0x7f070316;
        @DimenRes
        public static final int east_dip_71 = 0x7f070317;
        @DimenRes
        public static final int east_dip_72 = 0x7f070318;
        @DimenRes
        public static final int east_dip_73 = 0x7f070319;
        @DimenRes
        public static final int east_dip_74 = 0x7f07031a;
        @DimenRes
        public static final int east_dip_75 = 0x7f07031b;
        @DimenRes
        public static final int east_dip_76 = 0x7f07031c;
        @DimenRes
        public static final int east_dip_77 = 0x7f07031d;
        @DimenRes
        public static final int east_dip_78 = 0x7f07031e;
        @DimenRes
        public static final int east_dip_79 = 0x7f07031f;
        @DimenRes
        public static final int east_dip_8 = 0x7f070320;
        @DimenRes
        public static final int east_dip_80 = 0x7f070321;
        @DimenRes
        public static final int east_dip_81 = 0x7f070322;
        @DimenRes
        public static final int east_dip_82 = 0x7f070323;
        @DimenRes
        public static final int east_dip_83 = 0x7f070324;
        @DimenRes
        public static final int east_dip_84 = 0x7f070325;
        @DimenRes
        public static final int east_dip_85 = 0x7f070326;
        @DimenRes
        public static final int east_dip_86 = 0x7f070327;
        /**
         * This is the last id in the block, 0x7f070328. The first, east_dip_437, is 0x7f0701f2,
         * and 0x328 - 0x1f2 + 1 gives 311 fields, one per entry with no gaps.
         */
        @DimenRes
        public static final int east_dip_87 = 0x7f070328;
    }
}
