/*
 * Builds a gallery tile for an ending rather than a numbered scene. It uses the same frame, hover
 * frame, caption and corner icon layout as the regular tile, but the picture and item name come
 * from a mode string and a number. The modes "Hero", "Coward" and "Killer", compared without
 * regard to case, map to the G, T and U ending images. Numbers 1 to 3 pick the image within each
 * set. An unvisited tile gets no picture and a null item name.
 */
package com.zalnolia.scenes;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

public class GalleryItemFinalScenes extends Group {
    String itemName;
    Image frameImage;
    Image pictureImage;
    Image pictireSign;
    Label labelSceneName;
    AssetManager _assetManager;
    boolean isVisited;
    Image frameImageHover;
    
    
    public GalleryItemFinalScenes(AssetManager assetManager, String sceneMode, int sceneNumber, boolean sceneVisited) {
         this._assetManager = assetManager;
         // itemName is not set here; it is assigned only inside the visited branch below, so it
         // stays null for unvisited tiles.
         isVisited = sceneVisited;
        
        // create the frames
        frameImage = new Image(_assetManager.get("castlemap/gallery_frame.png", Texture.class));
        frameImageHover = new Image(_assetManager.get("castlemap/gallery_frame_hover.png", Texture.class));
        frameImageHover.setVisible(false);
        
        // create picture if visited
        if (sceneVisited) {
            // For example, "hero" with 2 loads "endings/G2.jpg" and sets the item name to "G2".
            if (sceneMode.equalsIgnoreCase("Hero")) {
                switch (sceneNumber) {
                    case 1:
                        pictureImage = new Image(_assetManager.get("endings/G1.jpg", Texture.class));
                        itemName = "G1";
                        break;                    
                    case 2:
                        pictureImage = new Image(_assetManager.get("endings/G2.jpg", Texture.class));
                        itemName = "G2";
                        break;
                    case 3:
                        pictureImage = new Image(_assetManager.get("endings/G3.jpg", Texture.class));
                        itemName = "G3";
                        break;
                }
            }            
            else if (sceneMode.equalsIgnoreCase("Coward")) {
                switch (sceneNumber) {
                    case 1:
                        pictureImage = new Image(_assetManager.get("endings/T1.jpg", Texture.class));
                        itemName = "T1";
                        break;
                    case 2:
                        pictureImage = new Image(_assetManager.get("endings/T2.jpg", Texture.class));
                        itemName = "T2";
                        break;
                    case 3:
                        pictureImage = new Image(_assetManager.get("endings/T3.jpg", Texture.class));
                        itemName = "T3";
                        break;
                }
            }            
            else if (sceneMode.equalsIgnoreCase("Killer")) {
                switch (sceneNumber) {
                    case 1:
                        pictureImage = new Image(_assetManager.get("endings/U1.jpg", Texture.class));
                        itemName = "U1";
                        break;
                    case 2:
                        pictureImage = new Image(_assetManager.get("endings/U2.jpg", Texture.class));
                        itemName = "U2";
                        break;
                    case 3:
                        pictureImage = new Image(_assetManager.get("endings/U3.jpg", Texture.class));
                        itemName = "U3";
                        break;
                }
            }
            // For a visited tile, callers must pass one of the three modes and a number from 1 to
            // 3, because this line sizes the image that the branches above create.
            pictureImage.setSize(432, 243);
            pictureImage.setPosition(10, 10);
        }
            
        // create label      
        labelSceneName = new Label("???", new Label.LabelStyle(_assetManager.get("severina72.ttf", BitmapFont.class), Color.DARK_GRAY));
        labelSceneName.setPosition((frameImage.getWidth() / 2) - 60, (frameImage.getHeight() / 2) - 40);
        
        // create the sign image
        
            pictireSign = new Image(_assetManager.get("castlemap/location_icon_big.png", Texture.class));
            pictireSign.setPosition((frameImage.getWidth() - pictireSign.getWidth()), 0);
        
        // add actors to the group
        this.addActor(frameImage);
        // Draw order follows add order, so the picture, added last when present, sits above the
        // frame, caption and icon.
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
        // Shows or hides the highlight frame drawn over the base frame.
        frameImageHover.setVisible(visible);
    }
    
    
    
}
