/*
 * Plays the coward ending as a timed slideshow and then hands control to the AuthorsScene stage.
 * The constructor only queues fonts and textures on the shared AssetManager; initScene must run
 * after that manager has finished loading, because initSceneActions fetches every asset with get,
 * which throws for an asset not yet loaded. initSceneActions records the ending in GameProgress,
 * builds four layered groups and chains their fades through nested run callbacks. Both the last
 * callback and the Escape key switch to AuthorsScene and dispose this stage.
 */
package com.zalnolia.scenes;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.FileHandleResolver;
import com.badlogic.gdx.assets.loaders.TextureLoader;
import com.badlogic.gdx.assets.loaders.resolvers.InternalFileHandleResolver;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGeneratorLoader;
import com.badlogic.gdx.graphics.g2d.freetype.FreetypeFontLoader;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.I18NBundle;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.zalnolia.game.GameManager;

public class EndingSceneCoward extends Stage
{
    /**
     * Shared singleton state: the bundle supplies the localized captions and epilogue title, and
     * the asset manager holds everything this stage queues and later fetches.
     */
    GameManager _gameManager = GameManager.getInstance( );
    I18NBundle _l18nBundle = _gameManager.getI18nBundle( );
    AssetManager _assetManager = _gameManager.getAssetManager( );
    /**
     * ready turns true at the end of initScene; init is not changed anywhere in this class.
     */
    public boolean init = false, ready = false;

    /**
     * Calls GameManager.initSceneMusic before queuing assets; nothing is drawn until initScene
     * builds the actors.
     */
    public EndingSceneCoward( Viewport vp, Batch batch )
    {
        super( vp, batch );
        _gameManager.initSceneMusic();
        initTextures();
    }

    public void initScene( )
    {
        initSceneActions( );
        _gameManager.changeSceneMusic(GameManager.MusicTypes.ENDING_COWARD);
        ready = true;
    }
    public void initTextures( )
    {
        initSceneFonts( );
        initSceneTextures( );
    }
    private void initSceneFonts( )
    {
        // Glyph set for both fonts: the ranges appended below. Any character a localized string
        // uses that is absent from this set renders as missing in the generated font.
        String RUS_ENG_CHARS = "";

        // Upper bounds are exclusive, so the set holds 95 Latin code points from space to tilde
        // and 80 Cyrillic ones, 175 in all.
        for (int i = 0x0020; i < 0x007F; i++)      // Basic Latin
            RUS_ENG_CHARS += (char) i;
        for (int i = 0x0400; i < 0x0450; i++)      // Cyrillic
            RUS_ENG_CHARS += (char) i;

        FileHandleResolver resolver = new   InternalFileHandleResolver( );

        // Registers the FreeType loaders so the BitmapFont requests below, whose names end in
        // .ttf, are rasterized from a TrueType file rather than read as prebuilt bitmap fonts.
        _assetManager.setLoader( FreeTypeFontGenerator.class, new FreeTypeFontGeneratorLoader( resolver ) );
        _assetManager.setLoader( BitmapFont.class, ".ttf", new FreetypeFontLoader( resolver ) );

        FreetypeFontLoader.FreeTypeFontLoaderParameter params = new FreetypeFontLoader.FreeTypeFontLoaderParameter( );
        params.fontFileName = "fonts/roboto-medium.ttf";
        params.fontParameters.size = 38;
        params.fontParameters.characters = RUS_ENG_CHARS;
        params.fontParameters.minFilter = Texture.TextureFilter.Linear;
        params.fontParameters.magFilter = Texture.TextureFilter.Linear;
        // The asset name is only a lookup key for get; the glyphs come from
        // fontParameters.fontFileName, rasterized at 38 pixels for the slide captions.
        _assetManager.load( "roboto38.ttf", BitmapFont.class, params );

        FreetypeFontLoader.FreeTypeFontLoaderParameter params2 = new FreetypeFontLoader.FreeTypeFontLoaderParameter( );
        params2.fontFileName = "fonts/roboto-medium.ttf";
        params2.fontParameters.size = 72;
        params2.fontParameters.characters = RUS_ENG_CHARS;
        params2.fontParameters.minFilter = Texture.TextureFilter.Linear;
        params2.fontParameters.magFilter = Texture.TextureFilter.Linear;
        // Same TrueType file rasterized at 72 pixels under a second key, used for the epilogue
        // title.
        _assetManager.load( "severina72.ttf", BitmapFont.class, params2 );
    }
    private void initSceneTextures( )
    {
        // Linear filtering for both minification and magnification keeps the full-screen slides
        // smooth when the viewport scales them.
        TextureLoader.TextureParameter params = new TextureLoader.TextureParameter( );
        params.minFilter = Texture.TextureFilter.Linear;
        params.magFilter = Texture.TextureFilter.Linear;

        _assetManager.load( "endings/T1.jpg", Texture.class, params );
        _assetManager.load( "endings/T2.jpg", Texture.class, params );
        _assetManager.load( "endings/T3.jpg", Texture.class, params );
        _assetManager.load( "endings/black_point.png", Texture.class, params );
        _assetManager.load( "gamemenu/karma_coward.png", Texture.class, params );
        _assetManager.load( "gameintro/intro_shadow.png", Texture.class, params );
    }
    private void initSceneActions( )
    {
        // The ending is recorded and saved before any animation starts, so it counts toward
        // getIsGodModeAchReady even if the player presses Escape at once.
        _gameManager.getGameProgress().gotCowardEnding = true;
        _gameManager.gameProgressSave();

        _gameManager.changeSceneMusic( GameManager.MusicTypes.ENDING_COWARD );

        Texture textureIntro1 = _assetManager.get( "endings/T1.jpg", Texture.class );
        Texture textureIntro2 = _assetManager.get( "endings/T2.jpg", Texture.class );
        Texture textureIntro3 = _assetManager.get( "endings/T3.jpg", Texture.class );
        Texture textureBlack = _assetManager.get( "endings/black_point.png", Texture.class );
        Texture textureCowardIcon = _assetManager.get( "gamemenu/karma_coward.png", Texture.class );

        // The shadow texture is not in this list; it keeps the filter given to it at load time.
        for(Texture texture : new Texture[]{textureIntro1,
                textureIntro2, textureIntro3, textureBlack,
                textureCowardIcon}) texture.setFilter( Texture.TextureFilter.Linear,
                Texture.TextureFilter.Linear );

        // Each slide image is stretched to GameManager's screen size, while captions sit at a
        // fixed (60, 50) in stage units, near the bottom-left.
        Image imgIntro1 = new Image( textureIntro1 );
        Image imgIntro2 = new Image( textureIntro2 );
        Image imgIntro3 = new Image( textureIntro3 );
        imgIntro1.setSize( _gameManager.getScreenWidth( ), _gameManager.getScreenHeight( ) );
        imgIntro2.setSize( _gameManager.getScreenWidth( ), _gameManager.getScreenHeight( ) );
        imgIntro3.setSize( _gameManager.getScreenWidth( ), _gameManager.getScreenHeight( ) );


        Label labelIntro1 = new Label( _l18nBundle.get( "scene1t" ),
                new Label.LabelStyle( _assetManager.get("roboto38.ttf", BitmapFont.class), Color.WHITE) );
        Label labelIntro2 = new Label( _l18nBundle.get( "scene2t" ),
                new Label.LabelStyle( _assetManager.get("roboto38.ttf", BitmapFont.class), Color.WHITE) );
        Label labelIntro3 = new Label( _l18nBundle.get( "scene3t" ),
                new Label.LabelStyle( _assetManager.get("roboto38.ttf", BitmapFont.class), Color.WHITE) );

        labelIntro1.setPosition(60,50);
        labelIntro2.setPosition(60,50);
        labelIntro3.setPosition(60,50);

        // Epilogue card: a full-screen black image with the coward icon and the epilogue title on
        // top; it stays opaque until its action sequence fades it out.
        final Group groupIntro00 = new Group( );
        Image imgBlackBox = new Image( textureBlack );
        imgBlackBox.setSize( _gameManager.getScreenWidth( ), _gameManager.getScreenHeight( ) );
        groupIntro00.addActor( imgBlackBox );

        Image imgHeroIcon = new Image( textureCowardIcon );
        imgHeroIcon.setPosition( 890, 500 );
        groupIntro00.addActor( imgHeroIcon );

        Label labelEpilogue = new Label( _l18nBundle.get( "epilogue" ),
                new Label.LabelStyle( _assetManager.get("severina72.ttf", BitmapFont.class), Color.WHITE) );
        labelEpilogue.setPosition( 830, 430 );
        groupIntro00.addActor( labelEpilogue );

        // Each slide group stacks picture, shadow and caption in that order, so the caption draws
        // above the shadow and the shadow above the picture.
        final Group groupIntro01 = new Group( );
        groupIntro01.addActor( imgIntro1 );
        groupIntro01.addActor( new Image(_assetManager.get( "gameintro/intro_shadow.png", Texture.class)));
        groupIntro01.addActor( labelIntro1 );
        final Group groupIntro02 = new Group( );
        groupIntro02.addActor( imgIntro2 );
        groupIntro02.addActor( new Image(_assetManager.get( "gameintro/intro_shadow.png", Texture.class)));
        groupIntro02.addActor( labelIntro2 );
        final Group groupIntro03 = new Group( );
        groupIntro03.addActor( imgIntro3 );
        groupIntro03.addActor( new Image(_assetManager.get( "gameintro/intro_shadow.png", Texture.class)));
        groupIntro03.addActor( labelIntro3 );

        groupIntro01.setName( "groupIntro1" );
        groupIntro02.setName( "groupIntro2" );
        groupIntro03.setName( "groupIntro4" );

        // Only the first slide starts opaque; the second and third start at alpha 0 and are
        // brought in by the action chain below.
        groupIntro01.setColor( 1, 1, 1, 1);
        groupIntro02.setColor( 1, 1, 1, 0 );
        groupIntro03.setColor( 1, 1, 1, 0 );

        // Actors added later draw on top, so the epilogue card covers everything, then slide 1,
        // then slide 2, with slide 3 at the bottom; fading the card out reveals slide 1.
        addActor( groupIntro03 );
        addActor( groupIntro02 );
        addActor( groupIntro01 );
        addActor( groupIntro00 );

        // Each step starts from the run callback of the previous group's sequence, because each
        // action belongs to a different actor. Timeline: card 4 s plus a 0.5 s fade; slide 1 holds
        // 15 s and fades 1 s; slides 2 and 3 each fade in 1 s, hold 15 s and fade out 1 s;
        // AuthorsScene opens about 54.5 s after the scene starts.
        groupIntro00.addAction( Actions.sequence( Actions.delay( 4 ), Actions.fadeOut( .5f ), Actions.run(
                new Runnable( )
                {
                    @Override
                    public void run( )
                    {
                        groupIntro01.addAction( Actions.sequence( Actions.delay( 15 ),
                                Actions.fadeOut( 1 ), Actions.run( new Runnable( )
                                {
                                    @Override
                                    public void run( )
                                    {
                                        // Actions.color to opaque white raises alpha from 0 to 1
                                        // over one second, acting as a fade-in that begins only
                                        // after slide 1 has fully faded.
                                        groupIntro02.addAction( Actions.sequence(
                                                Actions.color( new Color( 1f, 1f, 1f, 1f ), 1 ),
                                                Actions.delay( 15 ), Actions.fadeOut( 1 ),
                                                Actions.run( new Runnable( )
                                                {
                                                    @Override
                                                    public void run( )
                                                    {
                                                        groupIntro03.addAction( Actions.sequence(
                                                                Actions.color(
                                                                        new Color( 1f, 1f, 1f, 1f ),
                                                                        1 ), Actions.delay( 15 ),
                                                                Actions.fadeOut( 1 ),
                                                                Actions.run( new Runnable( )
                                                                {
                                                                    @Override
                                                                    public void run( )
                                                                    {
                                                                        // A Stage does not own a batch handed to its
                                                                        // constructor, so dispose here leaves the shared
                                                                        // batch usable by the stage just activated.
                                                                        _gameManager.setActiveGameStage("AuthorsScene",getViewport( ), getBatch( ));
                                                                        dispose();
                                                                    }
                                                                } ) ) );
                                                    }
                                                } ) ) );
                                    }
                                } ) ) );
                    }
                } ) ) );

        // The listener sits on the stage root, which receives key events when no actor holds
        // keyboard focus; Escape skips whatever is left of the slideshow.
        this.addListener( new InputListener( )
        {
            @Override
            public boolean keyDown( InputEvent event, int keycode )
            {
                if( keycode == Input.Keys.ESCAPE )
                {
                    _gameManager.setActiveGameStage("AuthorsScene",getViewport( ), getBatch( ));
                    dispose();
                }
                // Returns the base InputListener result, which leaves the event unhandled.
                return super.keyDown( event, keycode );
            }
        } );
    }
}
