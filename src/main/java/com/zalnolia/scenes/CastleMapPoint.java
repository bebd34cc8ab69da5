/*
 * Builds one marker on the castle map: an icon picked by a type code, scaled to 0.8 about its
 * centre. Type codes below 2 get an input listener on the icon. Entering the icon starts a looping
 * animation and adds a scene thumbnail and caption to the parent group, both fading in. Exiting
 * stops the animation, eases the icon back to rest and removes those two actors by name. The
 * marker must already sit in a parent group before the pointer reaches it, since both handlers
 * call getParent().
 */
package com.zalnolia.scenes;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

public class CastleMapPoint extends Group {
    private Image pointImage;
    private String pointName;
    private Label pointLabel; 
    private AssetManager _assetManager;
    /**
     * Kept so the listener can choose the hover animation long after the constructor has returned.
     */
    private int pointTypeCode;
    private boolean isLabelOn = false;
    
    public CastleMapPoint(int sceneNumber, int pointType, AssetManager assetManager) {
        _assetManager = assetManager;
        pointTypeCode = pointType;
        
        Texture pointTexture;
        // 0 gives the location icon, 1 the skull icon, and any other value the quest icon.
        switch(pointType) {
            case 0:
                pointTexture = _assetManager.get("castlemap/location_icon_big.png", Texture.class);
                break;
            case 1:
                pointTexture = _assetManager.get("castlemap/skull_icon_big.png", Texture.class);
                break;
            default:
                pointTexture = _assetManager.get("castlemap/quest_icon_big.png", Texture.class);
                break;
                
        }
        pointImage = new Image(pointTexture);
        // Centring the origin makes the scale below and the hover rotation pivot about the icon's
        // middle rather than its lower-left corner.
        pointImage.setOrigin(pointImage.getWidth() / 2, pointImage.getHeight() / 2);
        pointImage.setScale(0.8f);
        
        // Zero-padded to three digits to match the scene image file names: scene 7 becomes "007"
        // and later loads "scenes/Scene-007.jpg", while the actor name set next stays unpadded as
        // "point7".
        pointName = String.format("%03d", sceneNumber);
        setName("point" + String.valueOf(sceneNumber));
        this.addActor(pointImage);
        
        if (isLabelOn) {
            pointLabel = new Label(String.valueOf(sceneNumber), new Label.LabelStyle(_assetManager.get("severina72.ttf", BitmapFont.class), Color.WHITE));
            pointLabel.setFontScale(0.5f);
            pointLabel.setPosition(45, -30);
            this.addActor(pointLabel);
        }
        
        // Codes below 2 react to the pointer; codes 2 and above stay static.
        if (pointType < 2) {
            setListenter();
        }
    }
    
    public Image getImage() {
        return pointImage;
    }
    
    public void setPointPosition(float x, float y) {
        final float dx = x;
        final float dy = y;

        setPosition(dx, dy);
    }

    public void setNumberPosition(float x, float y) {
    }
    
    public String getPointName() {
        return pointName;
    }
    
    public void setListenter() {
        InputListener thisInputListener = new InputListener() {
        @Override
        public void enter(InputEvent event, float x, float y, int pointer, Actor fromActor) {
            switch(pointTypeCode) {
                case 0: //location
                    // An instant rotateBy inside forever adds 3 degrees on every stage update, so
                    // the spin speed follows the frame rate.
                    pointImage.addAction(Actions.forever(Actions.rotateBy(3)));
                    break;
                case 1: // skull icon
                    // Bobs up 10 units over one second and back down over one second, repeating
                    // until exit clears it.
                    pointImage.addAction(Actions.forever(Actions.sequence(Actions.moveBy(0f, 10f, 1f), Actions.moveBy(0f, -10f, 1f))));
                    break;
                default:
                    pointImage.addAction(Actions.forever(Actions.sequence(Actions.scaleTo(1.2f, 1.2f, 1f), Actions.scaleTo(1f, 1f, 1f))));
                    break;
            }
            
            // The thumbnail and caption are placed from this group's own x and y, which are in the
            // parent's coordinate space, so they are added to the parent and not to this group.
            Image thumbImage = new Image(_assetManager.get("scenes/Scene-"+ pointName +".jpg", Texture.class));
            thumbImage.setName("ActiveThumbImg");
            thumbImage.setSize(480, 270);
            
            // With the point at x = 1000, a left thumbnail spans 520 to 1000 and a right one
            // starts at 1040; in both layouts its bottom sits 40 units above the point.
            if (isThumbnailOnLeft()){
                thumbImage.setPosition(getX() - 480, getY() + 40);
            }else{
                thumbImage.setPosition(getX() + 40, getY() + 40);
            }
            // Starts fully transparent and fades to opaque over half a second.
            thumbImage.setColor(1f, 1f, 1f, 0f);
            thumbImage.addAction(Actions.color(new Color(1f, 1f, 1f, 1f), 0.5f));
            
            Label thumbLabel = new Label(pointName, new Label.LabelStyle(_assetManager.get("severina72.ttf", BitmapFont.class), Color.WHITE));
            thumbLabel.setName("ActiveThumbLbl");
            if(isThumbnailOnLeft()){
                // The caption sits 10 units in from the thumbnail's left edge in both layouts: 530
                // against 520 on the left, and 1050 against 1040 on the right.
                thumbLabel.setPosition(getX() - 470, getY() + 25);
            }else{
                thumbLabel.setPosition(getX() + 50, getY() + 25);
            }
            thumbLabel.setColor(1f, 1f, 1f, 0f);
            thumbLabel.addAction(Actions.color(new Color(1f, 1f, 1f, 1f), 0.5f));
            
            thumbLabel.setFontScale(0.7f);
            
            Group castleGroup = getParent();
            castleGroup.addActor(thumbImage);
            castleGroup.addActor(thumbLabel);
        }
        // points whose thumbnail is shown on the left side
        private boolean isThumbnailOnLeft(){
            return (pointName.equalsIgnoreCase("194") 
                    || pointName.equalsIgnoreCase("200") 
                    || pointName.equalsIgnoreCase("227") 
                    || pointName.equalsIgnoreCase("228") 
                    || pointName.equalsIgnoreCase("250") 
                    || pointName.equalsIgnoreCase("251")
                    || pointName.equalsIgnoreCase("272"));
        }

        @Override
        public void exit (InputEvent event, float x, float y, int pointer, Actor toActor) {
            // Clearing first stops the forever loop. That can leave the icon mid-spin or mid-bob,
            // so the action added next eases it back.
            pointImage.clearActions();
            switch(pointTypeCode) {
                case 0: //location
                    // Eases the accumulated rotation back to 0 degrees over half a second.
                    pointImage.addAction(Actions.rotateTo(0, 0.5f));
                    break;
                case 1: // skull icon
                    // The icon rests at 0,0 inside this group, so this undoes whatever bob offset
                    // remained.
                    pointImage.addAction(Actions.moveTo(0,0,0.5f));
                    break;
                default:
            }
            
            Group castleGroup = getParent();
            // Removal goes by the fixed names set in enter; findActor returns the first actor in
            // the parent that carries each name.
            castleGroup.removeActor(castleGroup.findActor("ActiveThumbImg"));
            castleGroup.removeActor(castleGroup.findActor("ActiveThumbLbl"));
        }
        
        
        };
        
        // Attached to the icon rather than the group, so enter and exit fire only over the image
        // bounds.
        pointImage.addListener(thisInputListener);
    }
}
