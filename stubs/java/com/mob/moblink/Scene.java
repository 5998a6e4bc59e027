// Stand-in for a MobLink scene: the parameters a deep link carries into the app.
package com.mob.moblink;

import java.util.HashMap;

public class Scene {

    private final HashMap<String, Object> params;

    public Scene(HashMap<String, Object> params) {
        this.params = params;
    }

    public HashMap<String, Object> getParams() {
        return params;
    }
}
