package com.game.router;

import com.game.network.NetTask;
import com.game.network.ParamsMap;
import com.game.network.RequestConfig;
import com.game.network.ResponseCallback;

// 请求执行器
public interface RequestExecutor {
    // 拦截器
    boolean intercept(String url, ParamsMap params, RequestConfig config);
    // 分发
    NetTask dispatch(String url, ParamsMap params, RequestConfig config, ResponseCallback<?> callback);
}
