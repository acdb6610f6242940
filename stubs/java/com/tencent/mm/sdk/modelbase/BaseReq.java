// Stand-in for the WeChat Open SDK (libammsdk, package com.tencent.mm.sdk): a request to WeChat.
package com.tencent.mm.sdk.modelbase;

public abstract class BaseReq {
}
