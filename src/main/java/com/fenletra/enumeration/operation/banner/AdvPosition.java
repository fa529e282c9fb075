/*
 * Named slots where banners and ads appear: sliders and side or centre areas on WAP and PC home
 * pages, and banners on promotion pages such as auction, presale, group purchase, scratch card and
 * seckill. Each constant carries a label returned by getLabel.
 */
package com.fenletra.enumeration.operation.banner;

/**
 * banner 位置
 */
public enum AdvPosition {
    WAP_HOME_SLIDER_BANNER("WAP首页Banner"),
    PC_HOME_SLIDER_BANNER("PC首页Banner"),
    PC_HOME_RIGHT_TOP_ADV(""),
    PC_HOME_RIGHT_BOTTOM_ADV(""),
    SCRAPE_CARD_SLIDER_BANNER(""),
    AUCTION_SLIDER_BANNER(""),
    PRESALE_SLIDER_BANNER(""),
    LIMITED_TIME_BANNER(""),
    GROUP_PURCHASE_BANNER(""),
    PUBLIC_BENEFIT_BANNER(""),
    SECKILL_BANNER(""),
    PC_HOME_RECOMMEND(""),
    PC_HOME_NEW(""),
    WAP_HOME_CENTER_BANNER(""),
    WAP_HOME_CENTER_DOWN_BANNER("");
    private String label;

    AdvPosition(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }
}
