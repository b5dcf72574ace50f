// Stand-in for the WeChat open SDK's WXMediaMessage.
package com.tencent.mm.opensdk.modelmsg;

public class WXMediaMessage {
    public String title;
    public String description;
    public byte[] thumbData;
    public IMediaObject mediaObject;

    public WXMediaMessage(IMediaObject mediaObject) { this.mediaObject = mediaObject; }

    public interface IMediaObject {
        boolean checkArgs();
    }
}
