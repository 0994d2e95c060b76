// Plain stand-in for vivo's union SDK, a sign-in and billing service that is not rebuilt here.
package com.vivo.unionsdk.open;

import java.util.List;

public interface MissOrderEventHandler {
    void process(List<OrderResultInfo> orderResultInfos);
}
