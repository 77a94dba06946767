package com.quadavo.paintbucket.util;

import com.badlogic.gdx.math.Vector2;
import com.quadavo.paintbucket.game.objects.GameObject;

import java.math.BigDecimal;
import java.util.Random;

public class MathEx {

    /**
     *
     * @param min
     * @param max
     * @return Random integer between min and max
     */
    public static int randInt(int min, int max) {

        // NOTE: Usually this should be a field rather than a method
        // variable so that it is not re-seeded every call.
        Random rand = new Random();

        // nextInt is normally exclusive of the top value,
        // so add 1 to make it inclusive
        int randomNum = rand.nextInt((max - min) + 1) + min;

        return randomNum;
    }

    public static double randDouble(double min, double max) {

        Random r = new Random();
        // nextDouble is normally exclusive of the top value

        double randomValue = min + (max - min) * r.nextDouble();
        return randomValue;
    }

    public static float randFloat(float min, float max) {

        Random r = new Random();
        // nextFloat is normally exclusive of the top value
        float randomValue = min + (max - min) * r.nextFloat();
        return randomValue;
    }

    public static float getAngle(Vector2 point1, Vector2 point2) {

        // Calculate difference between new mouse position and player position
        float dx = point2.x - point1.x;
        // The y difference is negated to flip from screen coordinates, where y grows downward.
        float dy = -(point2.y - point1.y);

        // Calculate the angle between the difference vector and the axis
        float inRads = (float) Math.atan2(dy, dx);

        // This maps atan2's range of -π to π onto 0 to 2π, measured clockwise: atan2 = -π/2 gives
        // π/2, and +π/2 gives 3π/2.
        if (inRads < 0) {
            inRads = Math.abs(inRads);
        } else {
            inRads = (float) (2 * Math.PI - inRads);
        }

        return inRads;
    }

    public static float getAngleDegree(Vector2 point1, Vector2 point2) {

        return (float) Math.toDegrees(getAngle(point1, point2));

    }

    public static float getDistance(Vector2 point1, Vector2 point2) {

        return (float) Math.sqrt(Math.pow(point2.x - point1.x, 2) + Math.pow(point2.y - point1.y, 2));

    }

    // Power functions
    public static float pow(float value, float n) {
        return (float) Math.pow(value, n);
    }

    public static float pow(float value) {
        return pow(value, 2);
    }

    public static float getDistance(GameObject obj1, GameObject obj2) {
        return getDistance(obj1.getPosition(), obj2.getPosition());
    }

    public static float getAngleDegree(GameObject obj1, GameObject obj2) {
        return getAngleDegree(obj1.getPosition(), obj2.getPosition());
    }

    public static boolean pointInCircle(GameObject obj, Vector2 point){

        Vector2 center = obj.getPosition();
        float raduis = obj.getRadius();

        return pointInCircle(center,point,raduis);

    }

    public static boolean pointInCircle (Vector2 center,Vector2 point,float raduis){
        // Squared distances are compared, so no square root is taken; a point exactly on the edge
        // is outside.
        return (pow(point.x - center.x) + pow(point.y - center.y)) < (pow(raduis));
    }

    /**
     * Round to certain number of decimals
     *
     * @param decimalPlace
     */
    public static float round(float value, int decimalPlace) {
        // round(1.236f, 2) scales to 123.6, rounds to 124 and gives 1.24; float precision can
        // still leave a tiny error.
        return (float) (Math.round(value * Math.pow(10, decimalPlace)) / Math.pow(10, decimalPlace));
    }

    public static float roundBigDecimal(float d, int decimalPlace) {
        // Using the float's string form means the decimal shown is what gets rounded, not its
        // binary expansion.
        BigDecimal bd = new BigDecimal(Float.toString(d));
        bd = bd.setScale(decimalPlace, BigDecimal.ROUND_HALF_UP);
        return bd.floatValue();
    }

    /*
* Normalize the given value to lie between the start and end bounds.
* @param value the value to be normalized
* @param start the boundary
* @param end the second boundary
* @return the normalized value
*/
    public static double normalizeAngle(double value, double start, double end)
    {
        double width       = end - start;
        double offsetValue = value - start;   // value relative to 0

        // With start 0 and end 360, a value of -30 gives 330 and 370 gives 10; the result lies in
        // [start, end).
        return ( offsetValue - ( Math.floor( offsetValue / width ) * width ) ) + start;
        // + start to reset back to start of original range
    }

}
