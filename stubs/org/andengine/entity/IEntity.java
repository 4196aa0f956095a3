// Stand-in for AndEngine's IEntity: what modifiers and physics need of an entity.
package org.andengine.entity;

public interface IEntity {
    float getX();
    float getY();
    float getWidth();
    float getHeight();
    float getRotation();
    void setPosition(float pX, float pY);
    void setScale(float pScale);
    float[] getSceneCenterCoordinates();
}
