// Stand-in for com.youth.banner.listener.OnBannerClickListener of the youth banner library (not served
// by any registry): told which image of a Banner was clicked, counting from 1.
package com.youth.banner.listener;

public interface OnBannerClickListener {
    void OnBannerClick(int position);
}
