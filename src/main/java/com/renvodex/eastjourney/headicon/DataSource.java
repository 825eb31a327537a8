/*
 * Contract for supplying image sets, with results reported through the OnImagesLoadedListener
 * passed in.
 */
package com.renvodex.eastjourney.headicon;

public interface DataSource
{
    void provideMediaItems(OnImagesLoadedListener callBack);
}
