// Plain stand-in for vivo's union SDK, a sign-in and billing service that is not rebuilt here.
package com.vivo.unionsdk.open;

public interface VivoRealNameInfoCallback {
    void onGetRealNameInfoSucc(boolean isRealName, int age);

    void onGetRealNameInfoFailed();
}
