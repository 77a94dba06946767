/*
 * Keeps a camera position and zoom apart from any OrthographicCamera: update copies a set target's
 * position each frame, and applyTo writes position and zoom into a camera.
 */
package com.quadavo.paintbucket.util;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.math.Vector2;
import com.quadavo.paintbucket.game.objects.GameObject;

/**
 * Camera position and zoom that follow a target object while one is set; applyTo puts them into
 * a camera.
 */
public class CameraHelper {

    private final Vector2 position = new Vector2();
    private float zoom = 1.0f;
    private GameObject target;

    public void update(float deltaTime) {
        if (hasTarget()) position.set(target.position);
    }

    public void setPosition(float x, float y) {
        position.set(x, y);
    }

    /**
     * Returns the live vector, not a copy, so a caller who changes it moves the view.
     */
    public Vector2 getPosition() {
        return position;
    }

    public void addZoom(float amount) {
        setZoom(zoom + amount);
    }

    public void setZoom(float zoom) {
        this.zoom = zoom;
    }

    public void setTarget(GameObject target) {
        this.target = target;
    }

    public boolean hasTarget() {
        return target != null;
    }

    public boolean hasTarget(GameObject target) {
        // Matches by equals, and is false whenever no target is set.
        return hasTarget() && this.target.equals(target);
    }

    public void applyTo(OrthographicCamera camera) {
        camera.position.x = position.x;
        camera.position.y = position.y;
        camera.zoom = zoom;
        // Without update the camera's matrices would keep the old position and zoom.
        camera.update();
    }
}
