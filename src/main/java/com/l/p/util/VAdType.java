/*
 * Integer codes for the kind of content an ad leads to.
 */
package com.l.p.util;

public interface VAdType {
    // 网页页面广告
    int AD_WEBSITE = 1;
    // app应用下载广告
    int AD_APP_DOWNLOADER = 2;
    // 快应用广告
    int AD_RPK = 8;
}
