(function () {
    if (window.BambooBridge) {
        return;
    }
    var callbacks = {};
    var seq = 0;
    window.BambooBridge = {
        callHandler: function (method, params, callback) {
            var id = "";
            if (typeof callback === "function") {
                seq = seq + 1;
                id = "cb" + seq;
                callbacks[id] = callback;
            }
            var text = typeof params === "string" ? params : JSON.stringify(params || {});
            window.BambooAds.callHandler(method, text, id);
        }
    };
    window.callHandlerBackFromNative = function (code, msg, method, params, callbackId) {
        var callback = callbacks[callbackId];
        if (callback) {
            delete callbacks[callbackId];
            callback({code: code, msg: msg, method: method, params: params});
        }
    };
})();
