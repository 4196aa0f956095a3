/*
 * Stateless geometry helpers for distance, rounding, facing angle and coordinate conversion, sized
 * to a 480 by 800 frame. Each method uses only its arguments, apart from TransferPosition, which
 * reads the frame height.
 */
package com.welnetia.base;

import com.badlogic.gdx.math.Vector2;

import org.andengine.entity.Entity;

/**
 * 一些通用游戏工具
 *
 */
public class GameTools
{
    //frame size.
    public static final int CAMERA_WIDTH = 480;
    /**
     * TransferPosition flips y against this height.
     */
    public static final int CAMERA_HEIGHT = 800;

    public float DistanceFromOneToOne(float x1, float y1, float x2, float y2)
    {
        return (float) Math.sqrt((x1 - x2) * (x1 - x2) + (y1 - y2)
                * (y1 - y2));
    }

    public float KeepTwoDecimals(float number)
    {
        // Example: 3.14159 becomes 314.159, rounds to 314, then divides back to 3.14.
        return Math.round(number * 100.0f) / 100.0f;
    }

    public float rotateFromPointToPoint(float fromx, float fromy, float tox, float toy)
    {
        float rotation;
        float k1 = toy - fromy;
        float k2 = tox - fromx;
        // A vertical line gives a zero divisor, and the float division yields an infinity whose
        // atan is plus or minus 90 degrees. Identical points give NaN.
        float tan = k1 / k2;
        float angle = (float) Math.atan(tan);
        rotation = (float) Math.toDegrees(angle);// change radian to degree;
        // atan only covers -90 to 90 degrees, so leftward targets get 180 added. Example: from
        // (0,0) to (-1,1), tan is -1, the angle is -45, and the rotation is 135.
        if (tox < fromx)
        {
            rotation = (float) Math.toDegrees(angle) + 180.0f;
        }
        // Negated, so from (0,0) to (1,1) the rotation is 45 and the method returns -45.
        return -rotation;
    }

    /**
     * 两向量间距离
     *
     * @param src 源点
     * @param des 终点
     * @return 距离
     */
    public float getDistance(Vector2 src, Vector2 des)
    {
        return (float) Math.sqrt((des.x - src.x) * (des.x - src.x) + (des.y - src.y) * (des.y - src.y));
    }

    /**
     * 角度坐标转换 由上到下为正
     *
     * @param entity 需要的转换的实体
     */
    public void TransferPosition(Entity entity)
    {
        // Moves from the top-left corner to the centre and measures y from the bottom. Example: at
        // (10,20) with size 40 by 60, x becomes 30 and y becomes 800-20-30=750.
        entity.setPosition(entity.getX() + entity.getWidth() * 0.5f, GameTools.CAMERA_HEIGHT - entity.getY() - entity.getHeight() * 0.5f);
    }
}
