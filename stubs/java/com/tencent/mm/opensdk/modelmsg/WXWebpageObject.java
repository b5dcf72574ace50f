// Stand-in for the WeChat open SDK's WXWebpageObject.
package com.tencent.mm.opensdk.modelmsg;

public class WXWebpageObject implements WXMediaMessage.IMediaObject {
    public String webpageUrl;

    @Override public boolean checkArgs() { return webpageUrl != null && !webpageUrl.isEmpty() && webpageUrl.length() <= 10240; }
}
