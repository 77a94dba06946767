/*
 * Converts between screen and world coordinates using the shared world camera, which must be set
 * before either method is called.
 */
package com.quadavo.paintbucket.util;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.quadavo.paintbucket.game.Global;

public class Touch {

    public static Vector2 unproject(Vector3 vec3){
        // The camera writes its result back into vec3, so the caller's vector changes; project
        // works on a copy instead.
        Global.worldCamera.unproject(vec3);
        return new Vector2(vec3.x,vec3.y);
    }

    public static Vector2 project(Vector2 vec2){
        Vector3 vec3 = new Vector3(vec2.x,vec2.y,0);
        Global.worldCamera.project(vec3);
        return new Vector2(vec3.x,vec3.y);
    }

}
