/*
 * Chooses a rating link and a default link by store id when built, then hands them out through two
 * getters.
 */
package com.common;

import android.content.Context;

public class SignInDetails {
    private Context context;
    private int store_id;
    private String rate_url;
    private String default_url;
    private int product_id;

    public SignInDetails(Context mContext, int storeId, int productId) {
        context = mContext;
        this.store_id = storeId;
        this.product_id = productId;
        // The links are filled here, so the getters return them without any further call.
        getLink();
    }

    /**
     * Each call overwrites both links using only store_id.
     */
    public void getLink() {
        switch (store_id) {
            case 1:
                rate_url = "https://www.amazon.com/s/ref=bl_dp_s_web_0?ie=UTF8&search-alias=aps&field-brandtextbin=Example+Studio&node=23501490111";
                default_url = "https://www.amazon.com/s/ref=bl_dp_s_web_0?ie=UTF8&search-alias=aps&field-brandtextbin=Example+Studio&node=23501490111";
                break;
            case 2:
                rate_url = "http://slideme.org/";
                default_url = "http://slideme.org/";
                break;

            // Any id other than 1 or 2, including 0 or negative, lands here and needs a non-null
            // context for the package name.
            default:
                rate_url = "https://play.google.com/store/apps/details?id=" + context.getPackageName();
                default_url = "https://play.google.com/store/apps/developer?id=Example%20Studio&hl=en";
                break;
        }
    }

    public String getRateLink() {
        return rate_url;
    }

    public String getDefaultLink() {
        return default_url;
    }
}
