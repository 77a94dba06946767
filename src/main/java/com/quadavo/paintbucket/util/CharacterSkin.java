/*
 * A fixed set of character tints. Each has a display name, which toString returns, and an opaque
 * color.
 */
package com.quadavo.paintbucket.util;

import com.badlogic.gdx.graphics.Color;

public enum CharacterSkin {

    WHITE("White", 1.0f, 1.0f, 1.0f),
    GRAY("Gray", 0.7f, 0.7f, 0.7f),
    BROWN("Brown", 0.7f, 0.5f , 0.3f);

    private String name;
    private Color color = new Color();

    private CharacterSkin(String name, float r, float g, float b){
        this.name = name;
        color.set(r, g, b, 1.0f);
    }

    @Override
    public String toString(){
        return this.name;
    }

    public Color getColor() {
        // Returns the constant's own Color object, so changing it changes the tint for every user
        // of that skin.
        return color;
    }
}
