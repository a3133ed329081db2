/*
 * Result object carrying a single crawl-data string, null until set.
 */
package me.andpay.ma.repay.sdk.model;

public class CrawlData extends BaseResult{

    private String crawlData;

    public String getCrawlData() {
        return crawlData;
    }

    public void setCrawlData(String crawlData) {
        this.crawlData = crawlData;
    }
}
