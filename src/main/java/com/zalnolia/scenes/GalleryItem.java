/*
 * Builds one gallery tile as a group: a frame, a hidden hover frame, a caption with the scene
 * name, and a corner icon that tells death scenes from others. The scene picture is added only
 * when the scene was visited. Callers toggle the hover frame through setFrameVisible and read the
 * name back through getItemName, which the slider parses as a scene number.
 */
package com.zalnolia.scenes;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

public class GalleryItem extends Group {
    String itemName;
    Image frameImage;
    Image pictureImage;
    Image pictireSign;
    Label labelSceneName;
    AssetManager _assetManager;
    boolean isVisited;
    Image frameImageHover;
    
    
    public GalleryItem(AssetManager assetManager, String sceneName, boolean sceneVisited, boolean isDeathScene) {
        _assetManager = assetManager;
        itemName = sceneName;
        // The same flag decides below whether the picture is built at all; when it is false,
        // pictureImage stays null.
        isVisited = sceneVisited;
        
        // create the frames
        frameImage = new Image(_assetManager.get("castlemap/gallery_frame.png", Texture.class));
        frameImageHover = new Image(_assetManager.get("castlemap/gallery_frame_hover.png", Texture.class));
        frameImageHover.setVisible(false);
        // create picture if visited
        if (sceneVisited) {
            pictureImage = new Image(_assetManager.get("scenes/Scene-" + sceneName +".jpg", Texture.class));
            // Fits the picture inside the frame with a 10-unit margin on the left and bottom.
            pictureImage.setSize(432, 243);
            pictureImage.setPosition(10, 10);
        }
            
        // create label      
        labelSceneName = new Label(sceneName, new Label.LabelStyle(_assetManager.get("severina72.ttf", BitmapFont.class), Color.DARK_GRAY));
        // The caption is placed 60 units left of and 40 units below the frame's centre.
        labelSceneName.setPosition((frameImage.getWidth() / 2) - 60, (frameImage.getHeight() / 2) - 40);
        
        // create image if death scene or not
        
        if (isDeathScene) {
            pictireSign = new Image(_assetManager.get("castlemap/skull_icon_big.png", Texture.class));
            // Right-aligned on the frame's bottom edge, at frame width minus icon width.
            pictireSign.setPosition((frameImage.getWidth() - pictireSign.getWidth()), 0);
        }
        else {
            pictireSign = new Image(_assetManager.get("castlemap/location_icon_big.png", Texture.class));
            pictireSign.setPosition((frameImage.getWidth() - pictireSign.getWidth()), 0);
        }
        
        // add actors to the group
        this.addActor(frameImage);
        // Children draw in the order they are added. The hover frame covers the base frame when
        // shown, and the picture, added last, draws over anything it overlaps.
        this.addActor(frameImageHover);
        this.addActor(labelSceneName);
        this.addActor(pictireSign);
        if (sceneVisited)
            this.addActor(pictureImage);
        
    }
    
    public boolean getSceneVisited(){
        return isVisited;
    }
        
    public String getItemName(){
        return this.itemName;
    }
    
    public void setFrameVisible(boolean visible) {
        // Only the hover frame toggles; the base frame stays visible underneath.
        frameImageHover.setVisible(visible);
    }
    
    
    
}
