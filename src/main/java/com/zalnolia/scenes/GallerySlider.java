/*
 * A full-screen viewer for visited scene pictures, built as one group. Construction parks the
 * picture one screen above the view, the two arrow buttons just off the left and right edges, and
 * a transparent backdrop. showSlider loads the chosen tile's picture and slides everything into
 * view. The arrows step to the previous or next visited scene with a slide-out, swap and slide-in,
 * and a click on the picture runs hideSlider to move everything back off screen.
 */
package com.zalnolia.scenes;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.zalnolia.game.GameManager;
import com.zalnolia.game.GameProgress;

public class GallerySlider extends Group {
    AssetManager _assetManager;
    GameProgress _gameProgress;
    
    /**
     * Index of the picture shown, within 0 to 323 of the visited-scenes array.
     */
    int activeSlideNum = 0;
    /**
     * Set as soon as showSlider or hideSlider is called, not when their animations finish.
     */
    boolean isVisible = false;
        
    public GallerySlider(GameManager gameManager) {
        _assetManager = gameManager.getAssetManager();
        _gameProgress = gameManager.getGameProgress();
        
        CreateControlButtons();
    }
    
    private void CreateControlButtons() { 
        
        // create buttons
        ImageButton goToLeft = new ImageButton(
                new SpriteDrawable(new Sprite(_assetManager.get("gamegallery/left.png", Texture.class))),
                new SpriteDrawable(new Sprite(_assetManager.get("gamegallery/left_shadow.png", Texture.class)))
                );
        goToLeft.setName("sliderGoToLeft");
        // Buttons are drawn at half their texture size.
        goToLeft.setSize((goToLeft.getWidth() / 2), (goToLeft.getHeight() / 2));
        // Starts fully off the left edge; showSlider later moves it to x = 0.
        goToLeft.setPosition(0 - goToLeft.getWidth(), 0);
        
        ImageButton goToRight = new ImageButton(
                new SpriteDrawable(new Sprite(_assetManager.get("gamegallery/right.png", Texture.class))),
                new SpriteDrawable(new Sprite(_assetManager.get("gamegallery/right_shadow.png", Texture.class)))
                );
        goToRight.setName("sliderGoToRight");
        goToRight.setSize((goToRight.getWidth() / 2), (goToRight.getHeight() / 2));
        // Starts off the right edge, one button width beyond the screen width.
        goToRight.setPosition(goToRight.getWidth() + GameManager.basicWidth, 0);
        
        // activate buton actions
        goToLeft.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // Mode 0 steps left to lower scene numbers, mode 1 steps right to higher ones.
                changeGalleryPicture(0);
            }
        });
        
        goToRight.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                changeGalleryPicture(1);
            }
        });
        
        // create main active image button   
        Image mainImage = new Image();        
        mainImage.setSize(GameManager.basicWidth, GameManager.basicHeight);
        // Parked one screen height above the visible area until showSlider slides it down to 0,0.
        mainImage.setPosition(0f, GameManager.basicHeight);
        mainImage.setName("sliderMainImage");
        mainImage.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
               // Clicking the picture closes the viewer.
               hideSlider();
            }
        });
        
        // create background fade image
        Image background = new Image(_assetManager.get("gamegallery/black_point.png", Texture.class));
        background.setName("sliderBgr");
        background.setSize(GameManager.basicWidth, GameManager.basicHeight);
        // A tint with zero alpha keeps the backdrop invisible until showSlider fades it in.
        background.setColor(0f, 0f, 0f, 0f);        
        
        // add actors
        this.addActor(background);
        this.addActor(mainImage);
        this.addActor(goToRight);
        this.addActor(goToLeft);
    }
    
    public void showSlider(GalleryItem galleryItem) {
        // The item name is the zero-padded scene number, so "045" parses to 45, and the same
        // string builds the file path below.
        activeSlideNum = Integer.parseInt(galleryItem.getItemName());
        Image mainImage = this.findActor("sliderMainImage");
        TextureRegion textureRegion = new TextureRegion(_assetManager.get("scenes/Scene-"+ galleryItem.getItemName() +".jpg", Texture.class));
        TextureRegionDrawable textureRegionDraw = new TextureRegionDrawable(textureRegion);        
        mainImage.setDrawable(textureRegionDraw);
        
        
        // The group is made visible before the runnable starts the slide-ins, so the motion is
        // seen from its first frame.
        this.addAction(Actions.sequence(Actions.visible(true),Actions.run(new Runnable() {
            @Override
            public void run() {
                ImageButton leftBtn = findActor("sliderGoToLeft");
                ImageButton rightBtn = findActor("sliderGoToRight");
                Image mainImage = findActor("sliderMainImage");
                Image background = findActor("sliderBgr");
                
                leftBtn.addAction(Actions.moveTo(0f, 0f, 1f));
                rightBtn.addAction(Actions.moveTo(GameManager.basicWidth - rightBtn.getWidth(), 0f, 1f));
                mainImage.addAction(Actions.moveTo(0f, 0f, 1f));
                // Animates the tint from transparent black to opaque white over half a second,
                // which draws the backdrop texture in its own colours.
                background.addAction(Actions.color(new Color(1f, 1f, 1f, 1f), 0.5f));
            }
        })));
        isVisible = true;        
    }
    
    public void hideSlider() {
        this.addAction(Actions.sequence(Actions.run(new Runnable() {
            @Override
            public void run() {
                ImageButton leftBtn = findActor("sliderGoToLeft");
                ImageButton rightBtn = findActor("sliderGoToRight");
                Image mainImage = findActor("sliderMainImage");
                Image background = findActor("sliderBgr");
                
                leftBtn.addAction(Actions.moveTo(0 - leftBtn.getWidth(), 0f, 1f));
                rightBtn.addAction(Actions.moveTo(GameManager.basicWidth, 0f, 1f));
                // The picture slides down off screen, then jumps back to its parked spot above the
                // screen so the next showSlider can slide it down again.
                mainImage.addAction(Actions.sequence(Actions.moveTo(0f, -GameManager.basicHeight, 1f), Actions.moveTo(0f, GameManager.basicHeight)));
                background.addAction(Actions.color(new Color(0f, 0f, 0f, 0f), 1f));
            }
        }), Actions.delay(1.2f), Actions.visible(false)));
        isVisible = false;        
    }
    
    public void changeGalleryPicture(final int mode) {
        int nextSceneId = activeSlideNum;
        
        // Steps one index at a time, wrapping at both ends of 0 to 323, until it lands on a
        // visited scene; going left from 0, the first index tried is 323. If the current scene is
        // the only visited one, the walk goes full circle and returns to it.
        while(true) {        
            if (mode == 0) { // left
                nextSceneId--;
                if (nextSceneId == -1){
                    nextSceneId = 323;
                }
            }
            else {
                    nextSceneId++;
                if (nextSceneId == 324)
                    nextSceneId = 0;
            }
            
            // Relies on the visited array holding at least 324 entries.
            boolean isOpened =  _gameProgress.visitedGameScenesArray[nextSceneId];
            if (isOpened)
                break;
        }       
            
        final Image mainImage = findActor("sliderMainImage");   
        // Copied into a final local because the anonymous Runnable can capture only final or
        // effectively final locals.
        final int finalNextSceneId = nextSceneId;
        if (mode == 0) { // left
        // Slides out to the left over 0.5 s, swaps the picture while it is off screen, jumps at
        // once to the right edge and slides back in over 0.5 s, so the new picture enters from the
        // side opposite its exit.
        mainImage.addAction(Actions.sequence(
                // move out image to left
                Actions.moveTo(0 - mainImage.getWidth(),0, 0.5f),
                // change image and hide it to come over again
                Actions.run(new Runnable() {
                    @Override
                    public void run() {
                    
                    // change main image                 
                    TextureRegion textureRegion = new TextureRegion(_assetManager.get("scenes/Scene-"+ String.format("%03d", finalNextSceneId) +".jpg", Texture.class));                    
                    mainImage.setDrawable(new TextureRegionDrawable(textureRegion));                       
                    }
                }),
                // move to right side
                Actions.moveTo(GameManager.basicWidth, 0),
                // move back to visible
                Actions.moveTo(0, 0, 0.5f)));
        }
        else if (mode == 1) { // right
            // Mirrors the left case: the picture exits to the right and re-enters from the left.
            mainImage.addAction(Actions.sequence(
                // move out image to right
                Actions.moveTo(GameManager.basicWidth, 0, 0.5f),
                // change image and hide it to come over again
                Actions.run(new Runnable() {
                    @Override
                    public void run() {
                    
                    // change main image                 
                    TextureRegion textureRegion = new TextureRegion(_assetManager.get("scenes/Scene-"+ String.format("%03d", finalNextSceneId) +".jpg", Texture.class));                    
                    mainImage.setDrawable(new TextureRegionDrawable(textureRegion));                               
                    }
                }),
                // move to left side
                    Actions.moveTo(-GameManager.basicWidth, 0),
                // move back to visible
                Actions.moveTo(0, 0, 0.5f)));
        }
        // Updated at once rather than after the animation, so a second click during the slide
        // steps on from the new index.
        activeSlideNum = nextSceneId;
    }  

     public boolean getIsVisible() {
         return isVisible;
     }
}
