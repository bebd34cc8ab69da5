/*
 * Builds and runs one story scene as a libGDX Stage. initTextures queues every texture and
 * FreeType font the scene needs into the shared AssetManager. initScene then builds the actors
 * from those assets: the background, up to five choice buttons, a glowing help button, the
 * scrolling scene text, the corner buttons, a tutorial overlay and a hidden in-game menu group.
 * Actors are created once and later found again by name through getRoot().findActor, so those name
 * strings link the builders to setInterfaceInvisible, setActionButtonsVisibility and the
 * transition methods. Call order matters: setSceneName, then initTextures, then loading to finish,
 * then initScene, then setActionButtonsVisibility. Each transition fades the root, frees assets,
 * asks GameManager for the next stage and disposes this stage and its click sound.
 */
package com.zalnolia.scenes;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.FileHandleResolver;
import com.badlogic.gdx.assets.loaders.TextureLoader;
import com.badlogic.gdx.assets.loaders.resolvers.InternalFileHandleResolver;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGeneratorLoader;
import com.badlogic.gdx.graphics.g2d.freetype.FreetypeFontLoader;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.ImageTextButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable;
import com.badlogic.gdx.utils.I18NBundle;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.zalnolia.game.GameManager;
import com.zalnolia.game.GameProgress;
import com.zalnolia.game.GameSession;
import com.zalnolia.game.SteamAchievements;

import java.util.Random;

/**
 * Base stage for individual scenes. Subclasses hook in through initSceneSpecific and
 * initSceneMusic, which initScene calls in fixed places. The many public flags form state that is
 * shared between the click listeners, setInterfaceInvisible and the scene-switch methods.
 */
public class GameScene extends Stage {
    // Объект управления игрой.
    public GameManager _gameManager;
    // Объект управления игровой сессией.
    public GameSession _gameSession;
    // Объект управления игровым прогрессом.
    public GameProgress _gameProgress;
    // Объект управления steam достижениями.
    public SteamAchievements _steamAchivments;
    // Объект управления игровыми ресурсами.
    public AssetManager assetManager;
    // Объект управления игровой локализацией.
    public I18NBundle _l18nBundle;
    // Название сцены.
    public String _sceneName = "";
    // Переменная для хранения кол-ва доступных выборов.
    public int countChoicesVisible;
    // Флаг проверка состояния infoGUI (видно или нет).
    public boolean isInterfaceInvisible;
    // Время анимации при переходе от сцены к сцене.
    public final float TIME_SCENE_FADE_IN = 1.0f;
    /**
     * Seconds the whole root takes to fade to black in setSceneForPlayerChoice and
     * setSceneForPlayerDeath. The stage switch runs only after this fade ends.
     */
    public final float TIME_SCENE_FADE_OUT = 1.0f;
    // Константа, отвечающая за время изменения оконной анимации.
    private final float MENU_ANIMATION_TIME = .5f;
    // Состояние загрузки ресурсов.
    public boolean stateAssetsReady = false;
    // Состояние создания UI.
    public boolean stateStageResourcesReady = false;
    // Переменная для проверки видимости специального пункта меню (появляется в определенное время).
    public boolean isHelpBtnVisible;
    // Переменная для проверки видимости правой верхней кнопки.
    public boolean isTopRightBtnVisible;
    // Переменная для блокировки показа и скрытия интерфейса.
    public boolean interfaceLocker = false;
    // Переменная для блокировки повторного показа обучения.
    public boolean tutorialLocker = false;
    // Переменная для разблокировки возможности переключение сцены через кнопку в правом верхнем углу (с доплнительным текстом).
    public boolean sceneWithSubTextLocker = false;
    // Объект для воспроизведения звука при клике на кнопку.
    private Sound soundClickSfx;

    /**
     * Pulls shared game state from the GameManager singleton, so progress, session and
     * localisation are the same objects every scene sees. initGameMenu reads karma and lives from
     * them once, at build time.
     */
    public GameScene(Viewport viewport, Batch batch) {
        // Because the batch is supplied from outside, the Stage does not own it. Its dispose() at
        // a transition therefore leaves the batch usable, and the transitions pass this same batch
        // on to the next stage.
        super(viewport, batch);
        // Инцианилизация объектов управления игровыми данными.
        _gameManager = GameManager.getInstance();
        // These references must be set here, before initTextures or initScene run, because the
        // builders read the bundle, progress and session without null checks.
        _gameProgress = _gameManager.getGameProgress();
        _gameSession = _gameManager.getGameSession();
        _l18nBundle = _gameManager.getI18nBundle();
        // Инициализация управления Steam -> Achivments
        _steamAchivments = new SteamAchievements();
    }

    // Загрузка базовых ресурсов.
    public void initTextures() {
        // Инициализация assetManager
        assetManager = _gameManager.getAssetManager();
        // Инциализация музыки.
        _gameManager.initSceneMusic();
        // Загрузка шрифтов.
        initSceneFonts();

        // Загрузка ресурсов по умолчанию.
        TextureLoader.TextureParameter textureParam = new TextureLoader.TextureParameter();
        // Улучшаем качество отрисовки.
        textureParam.minFilter = Texture.TextureFilter.Linear;
        // Linear min and mag filtering keeps the artwork smooth when the viewport scales the
        // basic-resolution layout up or down.
        textureParam.magFilter = Texture.TextureFilter.Linear;

        // load() only queues the asset; get() succeeds only after the AssetManager has finished
        // loading it. Each key string here must match the get() call in the builder character for
        // character, or get() throws.
        assetManager.load("sceneui/choose-button-01.png", Texture.class, textureParam);
        assetManager.load("sceneui/choose-button-02.png", Texture.class, textureParam);
        assetManager.load("sceneui/choose-button-03.png", Texture.class, textureParam);
        assetManager.load("sceneui/choose-button-04.png", Texture.class, textureParam);
        assetManager.load("sceneui/choose-button-05.png", Texture.class, textureParam);

        // The "-hover" textures become the second drawable of each ImageButton, which libGDX uses
        // as the pressed (down) image.
        assetManager.load("sceneui/choose-button-01-hover.png", Texture.class, textureParam);
        assetManager.load("sceneui/choose-button-02-hover.png", Texture.class, textureParam);
        assetManager.load("sceneui/choose-button-03-hover.png", Texture.class, textureParam);
        assetManager.load("sceneui/choose-button-04-hover.png", Texture.class, textureParam);
        assetManager.load("sceneui/choose-button-05-hover.png", Texture.class, textureParam);

        // The help button, its pressed image and the glow texture that draw() renders a second
        // time with additive blending.
        assetManager.load("sceneui/help-btn.png", Texture.class, textureParam);
        assetManager.load("sceneui/help-btn-hover.png", Texture.class, textureParam);
        assetManager.load("sceneui/help-btn-light.png", Texture.class, textureParam);

        // Decorative images that initSceneTextAndPergament places under the scrolling scene text.
        assetManager.load("sceneui/scroll.png", Texture.class, textureParam);
        assetManager.load("sceneui/pergament.png", Texture.class, textureParam);

        // Загружаем остальные текстуры.
        assetManager.load("mainmenu/menu-btn-down.png", Texture.class, textureParam);
        // Drawables for the top-right ImageTextButton, built in initTopRightButton.
        assetManager.load("mainmenu/menu-btn-down-hover.png", Texture.class, textureParam);

        // Toggle that hides or shows the interface, built in initShowHideGUIButton.
        assetManager.load("sceneui/text-show-hide-btn.png", Texture.class, textureParam);
        assetManager.load("sceneui/text-show-hide-btn-hover.png", Texture.class, textureParam);

        // Button that opens the in-game menu, built in initShowHideGameMenuButton.
        assetManager.load("sceneui/menu-btn.png", Texture.class, textureParam);
        assetManager.load("sceneui/menu-btn-hover.png", Texture.class, textureParam);

        // All textures under gamemenu/ are read by initGameMenu. player_lives.png is also read by
        // setLivesAnimationForDeathScene.
        assetManager.load("gamemenu/background.png", Texture.class, textureParam);
        assetManager.load("gamemenu/back_to_main_menu.png", Texture.class, textureParam);
        assetManager.load("gamemenu/back_to_main_menu_hover.png", Texture.class, textureParam);
        assetManager.load("gamemenu/back_to_game.png", Texture.class, textureParam);
        assetManager.load("gamemenu/back_to_game_hover.png", Texture.class, textureParam);
        assetManager.load("gamemenu/sound_off.png", Texture.class, textureParam);
        assetManager.load("gamemenu/sound_off_hover.png", Texture.class, textureParam);
        assetManager.load("gamemenu/sound_on.png", Texture.class, textureParam);
        assetManager.load("gamemenu/sound_on_hover.png", Texture.class, textureParam);
        assetManager.load("gamemenu/karma_coward.png", Texture.class, textureParam);
        assetManager.load("gamemenu/karma_hero.png", Texture.class, textureParam);
        assetManager.load("gamemenu/karma_killer.png", Texture.class, textureParam);
        // Icon repeated once per remaining life in the menu and in the death-scene animation.
        assetManager.load("gamemenu/player_lives.png", Texture.class, textureParam);

        // Обучение.
        if (_gameManager.getGameLanguage().equalsIgnoreCase("Russian")) {
            // Only one tutorial image is queued, chosen by a case-insensitive match against
            // "Russian". initTutorial repeats the same test, so it asks for the key that was
            // actually queued.
            assetManager.load("tutorial/tutorial_russian.png", Texture.class, textureParam);
        } else {
            assetManager.load("tutorial/tutorial_english.png", Texture.class, textureParam);
        }

        // Загрузка уникальной фоновой текстуры.
        initSceneBackgroundTexture();
    }

    // Загрузка шрифтов.
    public void initSceneFonts() {
        // Набор символов, которые должны быть загружены шрифтом.
        String RUS_ENG_CHARS = "\u3001\u3002\u4e00\u4e03\u4e07\u4e08\u4e09\u4e0a\u4e0b\u4e0d\u4e0e\u4e13\u4e14\u4e16\u4e1b\u4e1c\u4e1d\u4e22\u4e24\u4e25\u4e27\u4e2a\u4e2d\u4e30\u4e32\u4e34\u4e3a\u4e3b\u4e3d\u4e3e\u4e43\u4e45\u4e48\u4e4b\u4e4c\u4e4e\u4e50\u4e5f\u4e60\u4e66\u4e70\u4e71\u4e73\u4e86\u4e88\u4e89\u4e8b\u4e8c\u4e8e\u4e91\u4e92\u4e9a\u4e9b\u4ea1\u4ea4\u4eab\u4eae\u4eb2\u4eba\u4ec0\u4ec5\u4ec6\u4ec7\u4eca\u4ecd\u4ece\u4ed4\u4ed6\u4ed8\u4ee3\u4ee4\u4ee5\u4eec\u4ef6\u4efb\u4efd\u4eff\u4f01\u4f0a\u4f11\u4f19\u4f1a\u4f20\u4f24\u4f2a\u4f30\u4f34\u4f38\u4f3c\u4f46\u4f4d\u4f4f\u4f53\u4f55\u4f5b\u4f5c\u4f60\u4f63\u4f69\u4f6f\u4f73\u4f7f\u4f8d\u4f9b\u4f9d\u4fa0\u4fa5\u4fa7\u4fb5\u4fbf\u4fc4\u4fdd\u4fe1\u5012\u5019\u501f\u5026\u502a\u503c\u503e\u505a\u505c\u5065\u5076\u5077\u50a8\u50cf\u50f5\u5106\u513f\u5143\u5145\u5148\u5149\u514b\u5165\u5168\u516c\u5171\u5173\u5174\u5175\u5176\u5177\u517d\u5185\u518c\u518d\u5192\u5199\u519b\u51a0\u51a4\u51b0\u51b2\u51b3\u51b5\u51bb\u51c0\u51c6\u51c9\u51cc\u51e0\u51e1\u51f6\u51fa\u51fb\u5200\u5203\u5206\u5207\u5211\u5212\u5217\u5219\u521a\u5229\u522b\u5230\u5236\u5239\u523a\u523b\u524d\u5251\u5256\u5267\u5269\u526a\u5272\u529b\u529e\u529f\u52a0\u52a1\u52a3\u52a8\u52a9\u52aa\u52b1\u52b3\u52bf\u52c7\u52fe\u5305\u5315\u5316\u5319\u5320\u533a\u533b\u5341\u5347\u534a\u534e\u534f\u5355\u5356\u535a\u5360\u5367\u536b\u5370\u5371\u5373\u5374\u5377\u5385\u5386\u5389\u538b\u538c\u539a\u539f\u53a8\u53bb\u53c8\u53ca\u53cb\u53cc\u53cd\u53d1\u53d6\u53d7\u53d8\u53db\u53e3\u53e4\u53e6\u53ea\u53eb\u53ec\u53ef\u53f0\u53f3\u53f6\u53f7\u53f8\u53f9\u5403\u5404\u5408\u540a\u540c\u540d\u540e\u5410\u5411\u5413\u5417\u541b\u541e\u5426\u5427\u542c\u542f\u5434\u5435\u5438\u5439\u543e\u5440\u5446\u544a\u5458\u5462\u5466\u5468\u5473\u547c\u547d\u5480\u548c\u5492\u5499\u54ac\u54bd\u54c0\u54c1\u54c8\u54cd\u54ce\u54d7\u54e5\u54e6\u54e8\u54ea\u54ed\u54fc\u5524\u552c\u5546\u554a\u5565\u5578\u5582\u5584\u5589\u558a\u559c\u559d\u55a7\u55b7\u5632\u5634\u5668\u566c\u56bc\u56da\u56db\u56de\u56e0\u56e2\u56ed\u56f0\u56f4\u56fe\u5706\u5708\u5723\u5728\u5730\u573a\u573e\u574a\u574f\u5750\u5751\u5757\u575a\u575f\u5760\u5782\u5783\u578b\u57cb\u57ce\u57df\u5802\u5806\u5815\u5821\u5835\u5854\u585e\u5899\u589f\u58c1\u58eb\u58f0\u58f6\u5904\u5907\u590d\u5916\u591a\u591c\u591f\u5927\u5929\u592a\u592b\u592d\u592e\u5931\u5934\u5937\u5939\u5944\u5947\u5948\u594b\u594f\u5954\u5956\u5957\u5973\u5974\u5979\u597d\u5982\u5987\u5988\u5996\u5999\u599e\u59c6\u59cb\u59d3\u59e8\u59ff\u5a01\u5a03\u5a1c\u5a5a\u5b50\u5b54\u5b57\u5b58\u5b59\u5b62\u5b64\u5b66\u5b69\u5b6c\u5b81\u5b83\u5b88\u5b89\u5b8c\u5b98\u5b9a\u5b9d\u5b9e\u5ba3\u5ba4\u5bab\u5bb0\u5bb3\u5bb4\u5bb6\u5bb9\u5bbe\u5bbf\u5bc2\u5bc6\u5bcc\u5bdd\u5bdf\u5bf9\u5bfb\u5bfc\u5c01\u5c04\u5c06\u5c0a\u5c0f\u5c14\u5c16\u5c18\u5c1d\u5c31\u5c38\u5c3c\u5c3d\u5c3e\u5c40\u5c41\u5c42\u5c45\u5c48\u5c4b\u5c4f\u5c51\u5c55\u5c5e\u5c71\u5c81\u5ca9\u5d29\u5de5\u5de6\u5de7\u5de8\u5deb\u5dee\u5df1\u5df2\u5df4\u5e01\u5e02\u5e03\u5e08\u5e0c\u5e18\u5e26\u5e2e\u5e38\u5e3d\u5e55\u5e72\u5e73\u5e74\u5e76\u5e78\u5e7d\u5e7f\u5e86\u5e8a\u5e8f\u5e93\u5e94\u5e95\u5e97\u5e9c\u5e9e\u5e9f\u5ea6\u5ea7\u5ead\u5eca\u5f00\u5f02\u5f03\u5f04\u5f0f\u5f13\u5f15\u5f1f\u5f20\u5f25\u5f31\u5f39\u5f3a\u5f52\u5f53\u5f62\u5f71\u5f80\u5f81\u5f84\u5f85\u5f88\u5f92\u5f97\u5fa1\u5faa\u5fae\u5fb7\u5fc3\u5fc5\u5fcd\u5fd7\u5fd8\u5fd9\u5feb\u5ff5\u6000\u6001\u600e\u6012\u6015\u6016\u6025\u6027\u6028\u602a\u602f\u603b\u6050\u6062\u6064\u6069\u606d\u606f\u6070\u6076\u6084\u60a0\u60a8\u60ac\u60b4\u60c5\u60ca\u60d1\u60d5\u60dc\u60e7\u60ef\u60f3\u610f\u611a\u611f\u6124\u613f\u614c\u614e\u6162\u6170\u6194\u61c2\u61e6\u61f5\u620f\u6210\u6211\u6212\u6216\u6218\u621b\u6234\u6237\u623f\u6240\u6247\u624b\u624d\u624e\u6251\u6253\u6254\u625b\u626b\u626d\u626f\u6270\u627c\u627e\u627f\u6280\u6284\u628a\u6293\u6295\u6296\u6297\u6298\u629a\u62a1\u62a2\u62a4\u62a5\u62ab\u62ac\u62b1\u62b5\u62c4\u62c5\u62c9\u62cd\u62d0\u62d2\u62d4\u62d6\u62db\u62dc\u62e5\u62e6\u62e9\u62f3\u62fc\u62fd\u62ff\u6301\u6302\u6307\u6309\u6311\u6316\u631a\u6321\u6323\u6324\u6325\u6328\u633a\u6342\u6346\u6349\u6355\u635f\u6361\u636e\u6377\u6380\u6389\u638c\u638f\u6390\u6392\u63a0\u63a2\u63a5\u63a7\u63a8\u63a9\u63aa\u63b7\u63d0\u63d2\u63e1\u63f4\u641c\u642d\u6446\u6447\u644a\u6454\u6467\u6469\u6478\u6491\u6495\u649e\u64a4\u64ac\u64cd\u64e6\u652f\u6539\u653b\u653e\u653f\u6545\u6548\u654c\u654f\u6551\u6559\u6562\u6563\u656c\u6570\u6572\u6574\u6587\u6597\u6599\u659c\u65a5\u65a7\u65a9\u65ad\u65af\u65b0\u65b9\u65bd\u65c1\u65c5\u65cb\u65cf\u65e0\u65e5\u65e7\u65e9\u65f6\u65f7\u660e\u6613\u661f\u6620\u662f\u663e\u6643\u6655\u665a\u666e\u666f\u6676\u6682\u6697\u66b4\u66f2\u66f4\u66fe\u6700\u6709\u670b\u670d\u671b\u671d\u671f\u6728\u672a\u672b\u672c\u672f\u6735\u673a\u6740\u6742\u6746\u6750\u6756\u675f\u6760\u6761\u6765\u677e\u677f\u6781\u6784\u6797\u679c\u67aa\u67af\u67b6\u67c4\u67d0\u67dc\u67e5\u6805\u6807\u680f\u6811\u6837\u6838\u6839\u683c\u6848\u684c\u6863\u6876\u6881\u68a6\u68a7\u68af\u68c0\u68cb\u68fa\u6905\u690d\u697c\u6a21\u6a61\u6b21\u6b22\u6b27\u6b32\u6b49\u6b62\u6b63\u6b64\u6b65\u6b66\u6b79\u6b7b\u6b82\u6b86\u6b8b\u6bb5\u6bbf\u6bc1\u6bcf\u6bd2\u6bd4\u6bd5\u6bd9\u6beb\u6c11\u6c14\u6c34\u6c38\u6c42\u6c49\u6c61\u6c64\u6c89\u6c99\u6c9f\u6ca1\u6cb3\u6cbb\u6cbe\u6cbf\u6cc9\u6cd5\u6cdb\u6ce1\u6ce2\u6ce3\u6ce8\u6cea\u6d0b\u6d12\u6d1b\u6d1e\u6d3b\u6d3e\u6d41\u6d47\u6d51\u6d6a\u6d6e\u6d77\u6d88\u6d89\u6d8c\u6db2\u6de1\u6df1\u6df7\u6e05\u6e10\u6e23\u6e38\u6e6e\u6e83\u6e90\u6e9c\u6ed1\u6eda\u6ee1\u6ee9\u6ef4\u6f02\u6f14\u6f5c\u6fc0\u6fd2\u704c\u706b\u706d\u706f\u7070\u7075\u707c\u7089\u70b8\u70b9\u70bc\u70c2\u70c8\u70df\u70e4\u70e7\u70eb\u70ec\u70ed\u7126\u7130\u7136\u7167\u716e\u719f\u71c3\u71d5\u7206\u722c\u7231\u7235\u7237\u7247\u724c\u7259\u725b\u7262\u7269\u7272\u7279\u727a\u72ac\u72af\u72b6\u72c2\u72d7\u72ec\u72f1\u72f2\u730e\u731b\u731d\u7322\u732a\u7334\u7387\u738b\u73a9\u73b0\u73bb\u73e0\u7403\u7406\u7434\u7483\u74a7\u74f6\u751a\u751f\u7528\u7529\u7531\u7532\u7535\u7537\u754c\u7559\u758f\u7591\u7597\u75b2\u75bc\u75be\u75c5\u75c7\u75d5\u75db\u7626\u767d\u767e\u7684\u7687\u76ae\u76c6\u76ca\u76d1\u76d4\u76d6\u76d8\u76db\u76df\u76ee\u76f2\u76f4\u76f8\u76f9\u76fe\u7708\u770b\u771f\u7728\u773c\u7740\u7741\u775b\u7761\u7784\u778e\u7792\u77aa\u77ac\u77db\u77e5\u77ed\u77f3\u77ff\u7801\u780d\u7816\u7827\u7834\u7838\u7855\u786c\u786e\u788e\u789f\u78b0\u78c1\u78ca\u793a\u7956\u795d\u795e\u7965\u7981\u798f\u79bb\u79cd\u79d1\u79d2\u79d8\u79f0\u79fb\u7a00\u7a0b\u7a0d\u7a20\u7a33\u7a74\u7a76\u7a79\u7a7a\u7a7f\u7a81\u7a8d\u7a92\u7a96\u7a97\u7a9c\u7a9d\u7a9f\u7aa5\u7acb\u7ad6\u7ad9\u7adf\u7aef\u7af9\u7b11\u7b14\u7b1b\u7b28\u7b2c\u7b3c\u7b49\u7b4b\u7b54\u7b56\u7b80\u7b97\u7ba1\u7bad\u7bb1\u7c38\u7c4d\u7c73\u7c7b\u7c89\u7c98\u7cbe\u7cfb\u7d20\u7d22\u7d27\u7ea2\u7ea3\u7ea7\u7eb8\u7eb9\u7ebf\u7ec3\u7ec6\u7ec8\u7eca\u7ecf\u7ed1\u7ed3\u7ed5\u7ed9\u7edd\u7edf\u7ee7\u7eed\u7ef3\u7ef4\u7ef5\u7eff\u7f16\u7f1a\u7f1d\u7f20\u7f38\u7f3a\u7f50\u7f51\u7f62\u7f6a\u7f6e\u7f8e\u7f9e\u7fa4\u7fd4\u7fd8\u7ffb\u7ffc\u8001\u8003\u8005\u800c\u8017\u8033\u804a\u804c\u8054\u805a\u8089\u8098\u809a\u80a1\u80a4\u80a9\u80af\u80b4\u80ba\u80be\u80c3\u80c6\u80cc\u80d6\u80dc\u80f3\u80f8\u80fd\u810f\u8111\u8116\u811a\u8131\u8138\u8150\u8155\u8170\u8179\u817f\u8180\u818a\u819b\u819d\u81c2\u81ea\u81ed\u81f3\u81f4\u820c\u820d\u821e\u822a\u822c\u8239\u8272\u827a\u8292\u82af\u82b1\u82cf\u82d4\u82e5\u82f1\u830e\u8327\u8349\u8352\u8361\u8363\u8389\u83ab\u83b7\u83c7\u83dc\u840e\u8425\u8428\u843d\u8482\u849c\u84dd\u85cf\u85d3\u8611\u864e\u8650\u865a\u866b\u867d\u8680\u86cb\u86db\u8717\u8718\u8782\u878d\u87d1\u8815\u8822\u8840\u884c\u8863\u8868\u8869\u886b\u888b\u88ab\u88ad\u88c2\u88c5\u88c6\u88e4\u88f8\u88f9\u891b\u8934\u897f\u8981\u8986\u89c1\u89c2\u89c6\u89c9\u89d2\u89e3\u89e6\u8a00\u8b66\u8ba1\u8ba4\u8ba9\u8bad\u8bae\u8bb0\u8bb8\u8bbd\u8bbe\u8bbf\u8bc1\u8bc6\u8bd1\u8bd5\u8bdd\u8bde\u8be5\u8bed\u8bef\u8bf1\u8bf4\u8bf5\u8bf7\u8bfa\u8bfb\u8bfe\u8c01\u8c03\u8c08\u8c22\u8c28\u8c61\u8c6a\u8c8c\u8d1d\u8d1f\u8d22\u8d23\u8d25\u8d28\u8d34\u8d35\u8d39\u8d3c\u8d4b\u8d4c\u8d4f\u8d5a\u8d6b\u8d70\u8d76\u8d77\u8d81\u8d85\u8d8a\u8da3\u8db3\u8dc3\u8dcb\u8dcc\u8dd1\u8ddd\u8ddf\u8def\u8df3\u8e0f\u8e22\u8e29\u8e2a\u8e39\u8e44\u8e66\u8e7f\u8e81\u8eab\u8eb2\u8eba\u8f66\u8f68\u8f6c\u8f6e\u8f74\u8f7b\u8f88\u8f93\u8fa8\u8fb1\u8fb9\u8fc5\u8fc7\u8fc8\u8fce\u8fd0\u8fd1\u8fd4\u8fd8\u8fd9\u8fdb\u8fdc\u8fde\u8fdf\u8feb\u8ff0\u8ff7\u8ff9\u8ffd\u9000\u9001\u9003\u9009\u900f\u9010\u9014\u901a\u901f\u9020\u903c\u9042\u9047\u904d\u9053\u9057\u906d\u907f\u90a3\u90aa\u90bb\u90e8\u90fd\u914d\u9152\u9177\u9178\u9192\u91c7\u91ca\u91cc\u91cd\u91ce\u91cf\u91d1\u946b\u9489\u949f\u94a5\u94a9\u94ae\u94b1\u94bb\u94c0\u94c1\u94e0\u94f2\u94fa\u9500\u9501\u9505\u950b\u9519\u9524\u952f\u9547\u9556\u955c\u957f\u95e8\u95ea\u95ed\u95ee\u95ef\u95f4\u95f9\u961f\u9631\u9632\u9635\u963b\u9644\u9645\u9648\u964c\u964d\u9650\u9662\u9664\u9669\u966a\u9676\u9677\u968f\u9690\u9694\u96be\u96c4\u96c6\u96f7\u96fe\u9700\u970e\u971c\u9732\u9759\u975e\u9760\u9762\u9776\u97ad\u97f3\u9876\u987a\u987b\u987e\u987f\u9884\u9885\u9886\u9897\u9898\u98a0\u98a4\u98ce\u98d8\u98de\u98df\u9910\u996d\u996e\u9970\u9971\u9976\u997f\u9986\u9996\u9a6c\u9a8c\u9a91\u9aa8\u9ab7\u9ab8\u9ac5\u9ad8\u9b3c\u9b41\u9b42\u9b54\u9c7c\u9c81\u9c9c\u9ca8\u9ccd\u9e21\u9e23\u9ec4\u9ed1\u9ed8\u9f13\u9f20\u9f3b\u9f50\u9f7f\uff01\uff08\uff09\uff0c\uff1a\uff1f";

        // Добавляем в набор английские и русские символы.
        for (int i = 32; i < 127; i++) {
            // Appends the printable ASCII range, codes 32 to 126, one char at a time, giving 95
            // characters.
            RUS_ENG_CHARS += (char) i;
        }
        // Appends the 80 code points from 1024 to 1103 inclusive.
        for (int i = 1024; i < 1104; i++) {
            RUS_ENG_CHARS += (char) i;
        }
        // Добавляем спец символы.
        RUS_ENG_CHARS += (char) 0x201C;
        // Four further single code points appended after the ranges. FreeType builds glyphs only
        // for characters in this string, so text using any other character has no glyph in these
        // fonts.
        RUS_ENG_CHARS += (char) 0x201D;
        RUS_ENG_CHARS += (char) 0x2019;
        RUS_ENG_CHARS += (char) 0x2018;

        // The loaders must be registered before the ".ttf" keys below are queued. The second
        // registration makes the AssetManager treat any BitmapFont key ending in ".ttf" as a
        // FreeType font rather than a prebuilt bitmap font.
        FileHandleResolver resolver = new InternalFileHandleResolver();
        assetManager.setLoader(FreeTypeFontGenerator.class, new FreeTypeFontGeneratorLoader(resolver));
        assetManager.setLoader(BitmapFont.class, ".ttf", new FreetypeFontLoader(resolver));

        // Параметры загрузки шрифта 38px
        FreetypeFontLoader.FreeTypeFontLoaderParameter roboto38LParams = new FreetypeFontLoader.FreeTypeFontLoaderParameter();
        // fontFileName is the real file on disk. The key "roboto38.ttf" passed to load() only
        // names the asset and, through its suffix, selects FreetypeFontLoader.
        roboto38LParams.fontFileName = "fonts/roboto-medium.ttf";
        // Glyphs are rasterised at 38 pixels. Each size is a separate BitmapFont with its own
        // glyph atlas.
        roboto38LParams.fontParameters.size = 38;
        roboto38LParams.fontParameters.characters = RUS_ENG_CHARS;
        roboto38LParams.fontParameters.minFilter = Texture.TextureFilter.Linear;
        roboto38LParams.fontParameters.magFilter = Texture.TextureFilter.Linear;

        // Read back by initSceneTextAndPergament as the font for the scene text label.
        assetManager.load("roboto38.ttf", BitmapFont.class, roboto38LParams);

        // Параметры загрузки шрифта 50px
        FreetypeFontLoader.FreeTypeFontLoaderParameter roboto50LParams = new FreetypeFontLoader.FreeTypeFontLoaderParameter();
        roboto50LParams.fontFileName = "fonts/roboto-medium.ttf";
        roboto50LParams.fontParameters.size = 50;
        roboto50LParams.fontParameters.characters = RUS_ENG_CHARS;
        roboto50LParams.fontParameters.minFilter = Texture.TextureFilter.Linear;
        roboto50LParams.fontParameters.magFilter = Texture.TextureFilter.Linear;

        // A second 50-pixel font from the same source file, stored under its own key.
        assetManager.load("roboto50.ttf", BitmapFont.class, roboto50LParams);

        // Параметры загрузки шрифта 50px
        FreetypeFontLoader.FreeTypeFontLoaderParameter severina50LParams = new FreetypeFontLoader.FreeTypeFontLoaderParameter();
        severina50LParams.fontFileName = "fonts/roboto-medium.ttf";
        severina50LParams.fontParameters.size = 50;
        severina50LParams.fontParameters.characters = RUS_ENG_CHARS;
        severina50LParams.fontParameters.minFilter = Texture.TextureFilter.Linear;
        severina50LParams.fontParameters.magFilter = Texture.TextureFilter.Linear;

        // Used by the top-right button and by the progress and lives labels in the game menu.
        assetManager.load("severina50.ttf", BitmapFont.class, severina50LParams);

        // Параметры загрузки шрифта 70px.
        FreetypeFontLoader.FreeTypeFontLoaderParameter severina70LParams = new FreetypeFontLoader.FreeTypeFontLoaderParameter();
        severina70LParams.fontFileName = "fonts/roboto-medium.ttf";
        severina70LParams.fontParameters.size = 70;
        severina70LParams.fontParameters.characters = RUS_ENG_CHARS;
        severina70LParams.fontParameters.minFilter = Texture.TextureFilter.Linear;
        severina70LParams.fontParameters.magFilter = Texture.TextureFilter.Linear;

        // The largest size, used for the menu title and the three karma numbers.
        assetManager.load("severina70.ttf", BitmapFont.class, severina70LParams);

    }

    // Инициализация сцены.
    public void initScene() {
        // Starts with the interface shown, so the first setInterfaceInvisible call takes the hide
        // branch.
        isInterfaceInvisible = false;
        // Calls the overridable per-scene hook, which does nothing here. It is separate from the
        // _gameManager.initSceneMusic call in initTextures.
        initSceneMusic();
        // Must run before anything can click, because every button listener and transition plays
        // soundClickSfx.
        initSceneSound();
        // Call order sets the draw order, since each builder appends actors to the root. The
        // background goes first and sits at the bottom, and the game menu is added near the end so
        // it covers everything. initStartAnimations comes last because it finds the actors built
        // above by name.
        initSceneBackground();
        initPlayerChoiceButtons();
        initPlayerChoiceHelpButton();
        initSceneTextAndPergament();
        initTopRightButton();
        initShowHideGUIButton();
        initShowHideGameMenuButton();
        initTutorial();
        initSceneSpecific();
        initGameMenu();
        initStartAnimations();

        // Marks the UI as built. It is set only after every builder has returned without throwing.
        stateStageResourcesReady = true;
    }


    /**
     * Plays the entry animation once the actors exist. findActor returns null for a missing name,
     * so every name used here must match the builders.
     */
    private void initStartAnimations() {
        Group root = this.getRoot();

        for (int i = 1; i <= 5; i++) {
            // Builds the names "imgBtnChoose01" to "imgBtnChoose05". Each button jumps so its
            // bottom sits one height above the screen top, then slides over one second until its
            // top edge meets the screen top. For example, with screen height 1080 and button
            // height 200, it moves from y 1280 to y 880, keeping its x.
            ImageButton btn = root.findActor("imgBtnChoose0" + String.valueOf(i));
            btn.addAction(Actions.sequence(
                    Actions.moveTo(btn.getX(), _gameManager.getScreenHeight() + btn.getHeight()),
                    Actions.moveTo(btn.getX(), _gameManager.getScreenHeight() + btn.getHeight() * -1, 1.0f)
            ));
        }

        // fadeIn animates the pane's alpha from its current value to 1 over one second.
        ScrollPane scrollPane = root.findActor("TextScrollPane");
        scrollPane.addAction(Actions.sequence(
                Actions.fadeIn(1.0f)
        ));


        // Both corner buttons start just off-screen, the menu button left of x 0 and the GUI
        // button right of the screen width, and slide in over one second. Their end points (18,5)
        // and (1685,2) are the same as their build positions and the restore targets in
        // setInterfaceInvisible, so these coordinates must be changed together.
        ImageButton left = root.findActor("BtnShowMenu");
        ImageButton right = root.findActor("BtnShowGUI");

        left.addAction(Actions.sequence(
                Actions.moveTo(0 - left.getWidth(), 5),
                Actions.moveTo(18, 5, 1.0f)
        ));

        right.addAction(Actions.sequence(
                Actions.moveTo(_gameManager.getScreenWidth() + right.getWidth(), 2),
                Actions.moveTo(1685, 2.0f, 1.0f)
        ));
    }

    /**
     * Shows the tutorial overlay only in the scene named "Scene-001", matched case-insensitively.
     * It picks the image by the same language test that initTextures used to queue it.
     */
    private void initTutorial() {
        if (_sceneName.equalsIgnoreCase("Scene-001")) {
            Image image;

            if (_gameManager.getGameLanguage().equalsIgnoreCase("Russian")) {
                image = new Image(assetManager.get("tutorial/tutorial_russian.png", Texture.class));
            } else {
                image = new Image(assetManager.get("tutorial/tutorial_english.png", Texture.class));
            }

            // Covers the full basic layout size, above the scene text and buttons added earlier.
            image.setSize(GameManager.basicWidth, GameManager.basicHeight);
            image.setName("Tutorial");
            // Disabled touch lets clicks pass through the overlay to the background and buttons
            // underneath.
            image.setTouchable(Touchable.disabled);
            // Holds 14 seconds, fades over 1.5 seconds, then sets tutorialLocker so
            // setInterfaceInvisible never fades the tutorial back in after it has run out.
            image.addAction(Actions.sequence(
                    Actions.delay(14.0f),
                    Actions.fadeOut(1.5f),

                    Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            tutorialLocker = true;
                        }
                    })
            ));
            // Named "Tutorial" so setInterfaceInvisible can find it. That method looks it up only
            // when the scene name is "Scene-001", matching the only case in which it exists.
            this.addActor(image);
        }
    }

    // Установка названия сцены.
    public void setSceneName(String name) {
        // Must be called before initTextures and initScene: the name forms the background key
        // "scenes/<name>.jpg" and enables the tutorial when it equals "Scene-001".
        this._sceneName = name;
    }

    // Загрузка фоновой текстуры.
    public void initSceneBackgroundTexture() {
        // Takes the manager straight from GameManager into a local, so this works even when the
        // assetManager field has not been assigned yet.
        AssetManager assetManager = _gameManager.getAssetManager();

        // Загрузка ресурсов по умолчанию.
        TextureLoader.TextureParameter textureParam = new TextureLoader.TextureParameter();
        // Улучшаем качество отрисовки.
        textureParam.minFilter = Texture.TextureFilter.Linear;
        textureParam.magFilter = Texture.TextureFilter.Linear;

        // For example, the name "Scene-001" gives the key "scenes/Scene-001.jpg".
        // initSceneBackground and both transition methods build the same string to fetch and
        // unload it.
        assetManager.load("scenes/" + _sceneName + ".jpg", Texture.class, textureParam);
    }

    // метод для переопределения в конкретной сцене.
    public void initSceneSpecific() {
    }

    // Инициализация звукового оформления для определенной сцены. Переопределяется в конкретной сцене.
    public void initSceneMusic() {
    }

    // Инициализация звуков.
    public void initSceneSound() {
        // The sound is created directly, not through the AssetManager. This stage owns it and
        // disposes it in each transition's final runnable.
        soundClickSfx = Gdx.audio.newSound(Gdx.files.internal("sounds/btn_click_02.mp3"));
    }

    // Установка фонового изображения.
    public void initSceneBackground() {
        // A click on the background while the interface is hidden brings it back. This is the way
        // to restore the UI, because hiding also slides both corner buttons off-screen.
        Image imageBackground = new Image(assetManager.get("scenes/" + _sceneName + ".jpg", Texture.class));
        imageBackground.setSize(GameManager.basicWidth, GameManager.basicHeight);
        imageBackground.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // While the interface is visible, background clicks do nothing.
                if (isInterfaceInvisible) {
                    setInterfaceInvisible();
                }
            }
        });
        this.addActor(imageBackground);
    }


    // Создание кнопок для выбора действия для игрока.
    private void initPlayerChoiceButtons() {
        // Первая кнопка: Выбор
        ImageButton imageButtonChoose01 = new ImageButton(
                new SpriteDrawable(new Sprite(assetManager.get("sceneui/choose-button-01.png", Texture.class))),
                new SpriteDrawable(new Sprite(assetManager.get("sceneui/choose-button-01-hover.png", Texture.class)))

        );
        // The name is how setActionButtonsVisibility, setInterfaceInvisible and the transitions
        // find this button. It stays invisible until setActionButtonsVisibility turns it on.
        imageButtonChoose01.setName("imgBtnChoose01");
        imageButtonChoose01.setVisible(false);
        // This home position is repeated as the restore target in setInterfaceInvisible. The other
        // four buttons follow the same rule with their own coordinates.
        imageButtonChoose01.setPosition(60, 805);

        // Вторая кнопка: Выбор
        ImageButton imageButtonChoose02 = new ImageButton(
                new SpriteDrawable(new Sprite(assetManager.get("sceneui/choose-button-02.png", Texture.class))),
                new SpriteDrawable(new Sprite(assetManager.get("sceneui/choose-button-02-hover.png", Texture.class)))
        );
        imageButtonChoose02.setName("imgBtnChoose02");
        imageButtonChoose02.setVisible(false);
        imageButtonChoose02.setPosition(330, 840);

        // Третья кнопка: Выбор
        ImageButton imageButtonChoose03 = new ImageButton(
                new SpriteDrawable(new Sprite(assetManager.get("sceneui/choose-button-03.png", Texture.class))),
                new SpriteDrawable(new Sprite(assetManager.get("sceneui/choose-button-03-hover.png", Texture.class)))
        );
        imageButtonChoose03.setName("imgBtnChoose03");
        imageButtonChoose03.setVisible(false);
        imageButtonChoose03.setPosition(590, 845);

        // Четвертая кнопка: Выбор
        ImageButton imageButtonChoose04 = new ImageButton(
                new SpriteDrawable(new Sprite(assetManager.get("sceneui/choose-button-04.png", Texture.class))),
                new SpriteDrawable(new Sprite(assetManager.get("sceneui/choose-button-04-hover.png", Texture.class)))
        );
        imageButtonChoose04.setName("imgBtnChoose04");
        imageButtonChoose04.setVisible(false);
        imageButtonChoose04.setPosition(840, 863);

        // Пятая кнопка: Выбор
        ImageButton imageButtonChoose05 = new ImageButton(
                new SpriteDrawable(new Sprite(assetManager.get("sceneui/choose-button-05.png", Texture.class))),
                new SpriteDrawable(new Sprite(assetManager.get("sceneui/choose-button-05-hover.png", Texture.class)))
        );
        imageButtonChoose05.setName("imgBtnChoose05");
        imageButtonChoose05.setVisible(false);
        imageButtonChoose05.setPosition(1125, 828);

        // Added in order 1 to 5, so a later button is drawn over an earlier one where they
        // overlap.
        this.addActor(imageButtonChoose01);
        this.addActor(imageButtonChoose02);
        this.addActor(imageButtonChoose03);
        this.addActor(imageButtonChoose04);
        this.addActor(imageButtonChoose05);
    }

    // Создание кнопки для взаимодействия для игрока в правом верхнем углу.
    private void initPlayerChoiceHelpButton() {
        // Кнопка взаимодействия: Специальные действия ?
        ImageButton imageButtonHelp = new ImageButton(
                new SpriteDrawable(new Sprite(assetManager.get("sceneui/help-btn.png", Texture.class))),
                new SpriteDrawable(new Sprite(assetManager.get("sceneui/help-btn-hover.png", Texture.class)))

        );
        // The button and its glow share the position (1600,815), so the glow lies exactly behind
        // the button.
        imageButtonHelp.setName("btnHelpSkull");
        imageButtonHelp.setVisible(false);
        imageButtonHelp.setPosition(1600, 815);

        // Изображение: свечение кнопки взаимодействия
        Image imageHelpLight = new Image(assetManager.get("sceneui/help-btn-light.png", Texture.class));
        imageHelpLight.setName("btnHelpLight");
        imageHelpLight.setVisible(false);
        imageHelpLight.setPosition(1600, 815);
        // Alpha starts at 0, so the endless cycle begins fully transparent and first fades in
        // after two seconds.
        imageHelpLight.getColor().a = 0;
        // Each cycle waits 2 s, fades in over 1.5 s, holds 2 s, fades out over 1.5 s, then pauses
        // 3 to 7 s. The random pause is drawn once, when the action is built, so every cycle
        // repeats it. For example, nextFloat 0.5 gives a 5 s pause and a 12 s cycle.
        imageHelpLight.addAction(Actions.forever(
                Actions.sequence(
                        Actions.delay(2.0f),
                        Actions.fadeIn(1.5f),
                        Actions.delay(2.0f),
                        Actions.fadeOut(1.5f),
                        Actions.delay(3.0f + new Random().nextFloat() * 4)
                )
        ));

        // Added before the button, so the normal pass draws the glow under it. draw() then paints
        // it again additively on top.
        this.addActor(imageHelpLight);
        this.addActor(imageButtonHelp);
    }

    // Создание текстового поля с полосой прокрутки.
    private void initSceneTextAndPergament() {
        // Преринт сцены, под текстом.
        Image imageScroll = new Image(assetManager.get("sceneui/scroll.png", Texture.class));
        // Named so setInterfaceInvisible can fade it. The same applies to "PergamentForText" and
        // "SceneText".
        imageScroll.setName("ScrollForText");
        imageScroll.setPosition(180, 200);

        // Бумага, под текстом.
        Image imagePergament = new Image(assetManager.get("sceneui/pergament.png", Texture.class));
        imagePergament.setName("PergamentForText");
        imagePergament.setPosition(220, 5);

        // Скроллистые текст. с описанием сцены.
        Label labelSceneText = new Label(_l18nBundle.get("scene001"),
                new Label.LabelStyle(assetManager.get("roboto38.ttf", BitmapFont.class), Color.WHITE));
        // Starts with the bundle text for key "scene001" whatever the scene is, until setSceneText
        // replaces it.
        labelSceneText.setName("SceneText");
        // Wrapping at the label's 1200-pixel width makes long text grow downward, and the
        // 145-pixel-high pane then scrolls it vertically.
        labelSceneText.setWrap(true);
        labelSceneText.setSize(1200, 400);

        // Создаем пиксемап для бегунка полосы прокрутки.
        Pixmap pixmapScrollBar = new Pixmap(8, 20, Pixmap.Format.RGB888);
        pixmapScrollBar.setColor(Color.BLACK);
        pixmapScrollBar.fill();

        // Создаем пиксемап для ползунка полосы прокрутки.
        Pixmap pixmapScrollKnob = new Pixmap(8, 4, Pixmap.Format.RGB888);
        pixmapScrollKnob.setColor(Color.WHITE);
        pixmapScrollKnob.fill();

        // Превращаем пиксемапы в спрайты.
        SpriteDrawable spriteScrollBar = new SpriteDrawable(new Sprite(new Texture(pixmapScrollBar)));
        SpriteDrawable spriteScrollKnob = new SpriteDrawable(new Sprite(new Texture(pixmapScrollKnob)));

        // Создаем полосу прокрутки.
        ScrollPane.ScrollPaneStyle scrollPaneStyle = new ScrollPane.ScrollPaneStyle(null, spriteScrollBar, spriteScrollKnob, spriteScrollBar, spriteScrollKnob);

        // Создаем полосу прокрутки для текстового поля
        ScrollPane scrollPaneSceneText = new ScrollPane(labelSceneText, scrollPaneStyle);
        scrollPaneSceneText.setName("TextScrollPane");
        // Scroll bars stay drawn while the interface is visible. setInterfaceInvisible switches
        // fading on when it hides and off again when it shows.
        scrollPaneSceneText.setFadeScrollBars(false);
        scrollPaneSceneText.setPosition(285, 70);
        // Text taller than 145 pixels scrolls inside this box.
        scrollPaneSceneText.setSize(1350, 145);

        // Добавляем элементы на слои.
        addActor(imagePergament);
        addActor(imageScroll);
        addActor(scrollPaneSceneText);
    }

    // Создание кнопки в правом верхнем углу (нажав на которую можно переключить сцену).
    private void initTopRightButton() {
        // The style arguments are up image, down image, no checked image, and the font.
        ImageTextButton imageTextBtnTopRight = new ImageTextButton(_l18nBundle.get("inGameMenuWarningLabelInFullGame"),
                new ImageTextButton.ImageTextButtonStyle(
                        new SpriteDrawable(new Sprite(assetManager.get("mainmenu/menu-btn-down.png", Texture.class))),
                        new SpriteDrawable(new Sprite(assetManager.get("mainmenu/menu-btn-down-hover.png", Texture.class))),
                        null,
                        assetManager.get("severina50.ttf", BitmapFont.class)
                )
        );
        imageTextBtnTopRight.setName("TopRightButton");
        // Resizes to 70% height and 120% width of the natural size before the position is
        // computed, because the x position depends on the new width.
        imageTextBtnTopRight.setHeight(imageTextBtnTopRight.getHeight() * 0.7f);
        imageTextBtnTopRight.setWidth(imageTextBtnTopRight.getWidth() * 1.2f);
        imageTextBtnTopRight.padBottom(15.0f);
        // x keeps a 15-pixel right margin. For example, basic width 1920 and button width 480 give
        // x 1425. y equal to the basic height puts the button's bottom edge at the top of the
        // screen, just out of view, until setSceneForPlayerChoiceWithText slides it down by its
        // height.
        imageTextBtnTopRight.setPosition(GameManager.basicWidth - imageTextBtnTopRight.getWidth() - 15.0f, GameManager.basicHeight);
        // setActionButtonsVisibility decides whether it is shown.
        imageTextBtnTopRight.setVisible(false);

        this.addActor(imageTextBtnTopRight);
    }

    // Создание кнопки, скрывающей все интерфейсы.
    private void initShowHideGUIButton() {
        ImageButton imageButtonShowHideGUI = new ImageButton(
                new SpriteDrawable(new Sprite(assetManager.get("sceneui/text-show-hide-btn.png", Texture.class))),
                new SpriteDrawable(new Sprite(assetManager.get("sceneui/text-show-hide-btn-hover.png", Texture.class)))

        );
        // Position (1685,2) is also the slide-in target in initStartAnimations and the restore
        // target in setInterfaceInvisible.
        imageButtonShowHideGUI.setName("BtnShowGUI");
        imageButtonShowHideGUI.setPosition(1685, 2);
        imageButtonShowHideGUI.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // Plays the click, then toggles between the hidden and shown interface.
                soundClickSfx.play();
                setInterfaceInvisible();
            }
        });

        this.addActor(imageButtonShowHideGUI);
    }

    // Создание кнопки, выводящей игровое меню.
    private void initShowHideGameMenuButton() {
        ImageButton imageButtonMenu = new ImageButton(
                new SpriteDrawable(new Sprite(assetManager.get("sceneui/menu-btn.png", Texture.class))),
                new SpriteDrawable(new Sprite(assetManager.get("sceneui/menu-btn-hover.png", Texture.class)))

        );
        // Position (18,5) is also used by initStartAnimations and the restore branch of
        // setInterfaceInvisible.
        imageButtonMenu.setName("BtnShowMenu");
        imageButtonMenu.setPosition(18, 5);
        imageButtonMenu.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                soundClickSfx.play();
                // Clearing actions first stops an unfinished close sequence from the back-to-game
                // button, whose final visible(false) would otherwise hide the menu just after it
                // reopens.
                Group gameMenuGroup = getRoot().findActor("GameMenu");
                gameMenuGroup.clearActions();

                // Alpha goes to 0 before the group is made visible, so the menu always fades in
                // from transparent over 0.5 s and never flashes at full alpha.
                gameMenuGroup.addAction(Actions.sequence(
                        Actions.alpha(0),
                        Actions.visible(true),
                        Actions.fadeIn(0.5f)

                ));
            }
        });

        this.addActor(imageButtonMenu);
    }

    // Метод управления видимостью интерфейса.
    public void setInterfaceInvisible() {
        // Toggles the interface according to isInterfaceInvisible and flips that flag at the end,
        // so callers must not change the flag themselves. Every named actor looked up here must
        // exist; in particular "Tutorial" is needed when the scene is "Scene-001".
        Group root = getRoot();

        ImageButton imageButtonChoose01 = root.findActor("imgBtnChoose01");
        ImageButton imageButtonChoose02 = root.findActor("imgBtnChoose02");
        ImageButton imageButtonChoose03 = root.findActor("imgBtnChoose03");
        ImageButton imageButtonChoose04 = root.findActor("imgBtnChoose04");
        ImageButton imageButtonChoose05 = root.findActor("imgBtnChoose05");
        ImageButton imageButtonSkull = root.findActor("btnHelpSkull");
        Image imageButtonSkullLight = root.findActor("btnHelpLight");

        // True means the interface is currently hidden, so this branch shows it again, with 0.8 s
        // animations.
        if (isInterfaceInvisible) {
            // event -> показываем интерфейс.
            float animationTime = 0.8f;
            // After setSceneForPlayerChoiceWithText has moved the choice and help buttons away,
            // they stay where they are in both branches.
            if (!sceneWithSubTextLocker) {
                // Only the first countChoicesVisible buttons move; for example, a count of 3
                // restores buttons 01 to 03. Clearing a button's actions first cancels any
                // unfinished hide move, so the absolute moveTo lands on the home position.
                if (countChoicesVisible >= 1) {
                    imageButtonChoose01.getActions().clear();
                    imageButtonChoose01.addAction(Actions.moveTo(60, 805, animationTime));
                }
                if (countChoicesVisible >= 2) {
                    imageButtonChoose02.getActions().clear();
                    imageButtonChoose02.addAction(Actions.moveTo(330, 840, animationTime));
                }
                if (countChoicesVisible >= 3) {
                    imageButtonChoose03.getActions().clear();
                    imageButtonChoose03.addAction(Actions.moveTo(590, 845, animationTime));
                }
                if (countChoicesVisible >= 4) {
                    imageButtonChoose04.getActions().clear();
                    imageButtonChoose04.addAction(Actions.moveTo(840, 863, animationTime));
                }
                if (countChoicesVisible >= 5) {
                    imageButtonChoose05.getActions().clear();
                    imageButtonChoose05.addAction(Actions.moveTo(1125, 828, animationTime));
                }
                if (isHelpBtnVisible) {
                    // The glow returns over twice the button's time, 1.6 s against 0.8 s.
                    imageButtonSkull.addAction(Actions.moveTo(1600, 815, animationTime));
                    imageButtonSkullLight.addAction(Actions.moveTo(1600, 815, animationTime * 2));
                }
            }

            // Clearing these actors' actions first stops a hide still in progress from fighting
            // the show animation.
            root.findActor("BtnShowMenu").getActions().clear();
            root.findActor("BtnShowGUI").getActions().clear();
            root.findActor("SceneText").getActions().clear();
            root.findActor("ScrollForText").getActions().clear();
            root.findActor("PergamentForText").getActions().clear();

            // Absolute targets, the same as the build positions, so the result does not depend on
            // how far the hide had got.
            root.findActor("BtnShowMenu").addAction(Actions.moveTo(18, 5, animationTime));
            root.findActor("BtnShowGUI").addAction(Actions.moveTo(1685, 2, animationTime));

            root.findActor("SceneText").addAction(Actions.fadeIn(animationTime));
            root.findActor("ScrollForText").addAction(Actions.fadeIn(animationTime));
            root.findActor("PergamentForText").addAction(Actions.fadeIn(animationTime));
            // show() makes the pane visible and able to take input at once, while the text and
            // images fade in. Scroll-bar fading is switched off so the bars stay visible.
            root.findActor("TextScrollPane").addAction(Actions.show());
            ((ScrollPane) root.findActor("TextScrollPane")).setFadeScrollBars(false);

            // The tutorial is shown again only while tutorialLocker is false, that is, before its
            // first timed fade has finished. It then fades in, holds 10 s, fades out and sets the
            // lock.
            if (_sceneName.equalsIgnoreCase("Scene-001")) {
                if (!tutorialLocker) {
                    root.findActor("Tutorial").clearActions();
                    root.findActor("Tutorial")
                            .addAction(Actions.sequence(
                                    Actions.fadeIn(animationTime),
                                    Actions.delay(10.0f),
                                    Actions.fadeOut(1.5f),
                                    Actions.run(new Runnable() {
                                        @Override
                                        public void run() {
                                            tutorialLocker = true;
                                        }
                                    })
                            ));
                }
            }
        } else {
            // event -> скрываем интерфейс.
            float animationTime = 1.5f;
            if (!sceneWithSubTextLocker) {
                // Hiding uses relative moves: each button rises by its own height over 1.5 s. For
                // example, a button at y 805 with height 250 ends at y 1055.
                if (countChoicesVisible >= 1) {
                    imageButtonChoose01.addAction(Actions.moveBy(0, imageButtonChoose01.getHeight(), animationTime));
                }
                if (countChoicesVisible >= 2) {
                    imageButtonChoose02.addAction(Actions.moveBy(0, imageButtonChoose02.getHeight(), animationTime));

                }
                if (countChoicesVisible >= 3) {
                    imageButtonChoose03.addAction(Actions.moveBy(0, imageButtonChoose03.getHeight(), animationTime));
                }
                if (countChoicesVisible >= 4) {
                    imageButtonChoose04.addAction(Actions.moveBy(0, imageButtonChoose04.getHeight(), animationTime));
                }
                if (countChoicesVisible >= 5) {
                    imageButtonChoose05.addAction(Actions.moveBy(0, imageButtonChoose05.getHeight(), animationTime));
                }
                if (isHelpBtnVisible) {
                    imageButtonSkull.addAction(Actions.moveBy(0, imageButtonSkull.getHeight(), animationTime));
                    imageButtonSkullLight.addAction(Actions.moveBy(0, imageButtonSkullLight.getHeight(), animationTime * 2));
                }
            }

            ImageButton imageButtonShowMenu = root.findActor("BtnShowMenu");
            // The menu button moves left by its width plus 18. For example, width 100 at x 18 ends
            // at x -100, just past the left edge.
            imageButtonShowMenu.addAction(Actions.moveBy((imageButtonShowMenu.getWidth() + 18) * -1, 0, animationTime));
            // The GUI button moves right by the menu button's width plus 15 over the same 1.5 s.
            root.findActor("BtnShowGUI").addAction(Actions.moveBy(imageButtonShowMenu.getWidth() + 15, 0, animationTime));

            root.findActor("SceneText").addAction(Actions.fadeOut(animationTime));
            root.findActor("ScrollForText").addAction(Actions.fadeOut(animationTime));
            root.findActor("PergamentForText").addAction(Actions.fadeOut(animationTime));
            // hide() makes the pane invisible at once, so it takes no input while hidden.
            // Scroll-bar fading is switched on to match.
            root.findActor("TextScrollPane").addAction(Actions.hide());
            ((ScrollPane) root.findActor("TextScrollPane")).setFadeScrollBars(true);

            // In "Scene-001" the tutorial fades out on hide whether or not it has been locked.
            if (_sceneName.equalsIgnoreCase("Scene-001")) {
                root.findActor("Tutorial").clearActions();
                root.findActor("Tutorial").addAction(Actions.fadeOut(animationTime));
            }
        }
        // The flag flips only after both branches have queued their animations.
        isInterfaceInvisible = !isInterfaceInvisible;
    }


    // Создание игрового меню.
    private void initGameMenu() {
        // Создаем полупрозрачный фон (аля тень от окна).
        Pixmap pixmap = new Pixmap(20, 20, Pixmap.Format.RGBA8888);
        // A 20×20 black pixmap at 60% alpha, stretched below to the full basic size, dims the
        // scene behind the menu window.
        pixmap.setColor(0, 0, 0, 0.6f);
        pixmap.fill();
        Texture textureBackground01 = new Texture(pixmap);
        Image imageBackground01 = new Image(textureBackground01);
        imageBackground01.setSize(GameManager.basicWidth, GameManager.basicHeight);

        // The menu window image, placed at (384,216).
        Image imageBackground02 = new Image(assetManager.get("gamemenu/background.png", Texture.class));

        Image imageIconHero = new Image(assetManager.get("gamemenu/karma_hero.png", Texture.class));
        Image imageIconCoward = new Image(assetManager.get("gamemenu/karma_coward.png", Texture.class));
        Image imageIconKiller = new Image(assetManager.get("gamemenu/karma_killer.png", Texture.class));
        Image imageIconPlayerLives = new Image(assetManager.get("gamemenu/player_lives.png", Texture.class));

        ImageButton imageBtnBackToGame = new ImageButton(
                new SpriteDrawable(new Sprite(assetManager.get("gamemenu/back_to_game.png", Texture.class))),
                new SpriteDrawable(new Sprite(assetManager.get("gamemenu/back_to_game_hover.png", Texture.class)))
        );

        ImageButton imageBtnBackToMainMenu = new ImageButton(
                new SpriteDrawable(new Sprite(assetManager.get("gamemenu/back_to_main_menu.png", Texture.class))),
                new SpriteDrawable(new Sprite(assetManager.get("gamemenu/back_to_main_menu_hover.png", Texture.class)))
        );

        // Кнопки выкл.\вкл. музыки.
        ImageButton imageBtnSoundSettingOff = new ImageButton(
                new SpriteDrawable(new Sprite(assetManager.get("gamemenu/sound_off.png", Texture.class))),
                new SpriteDrawable(new Sprite(assetManager.get("gamemenu/sound_off_hover.png", Texture.class)))
        );

        ImageButton imageBtnSoundSettingOn = new ImageButton(
                new SpriteDrawable(new Sprite(assetManager.get("gamemenu/sound_on.png", Texture.class))),
                new SpriteDrawable(new Sprite(assetManager.get("gamemenu/sound_on_hover.png", Texture.class)))
        );
        imageBtnSoundSettingOn.setName("BtnSoundOn");
        imageBtnSoundSettingOff.setName("BtnSoundOff");


        float scenesVisited = _gameProgress.getSceneVisitedCount();
        float scenesDeathVisited = _gameProgress.getSceneDeathsVisitedCount();
        float scenesSummary = _gameProgress.getScenesSummary();
        float scenesDeathSummary = _gameProgress.getDeathScenesSummary();
        float scenesVisitedPercent = (scenesVisited / scenesSummary) * 100;
        float scenesDeathVisitedPercent = (scenesDeathVisited / scenesDeathSummary) * 100;

        // The localised prefix is followed by the visited count padded to three digits, a slash
        // and the total. For example, 7 of 120 gives the prefix followed by "007/120".
        Label labelGameProgress = new Label(
                String.format("%s%03d/%d", _l18nBundle.get("inGameMenuProgress"), _gameProgress.getSceneVisitedCount(), _gameProgress.getScenesSummary()),
                new Label.LabelStyle(assetManager.get("severina50.ttf", BitmapFont.class), Color.WHITE)
        );

        Label labelMenuTitle = new Label(_l18nBundle.get("inGameMenuTitle"),
                new Label.LabelStyle(assetManager.get("severina70.ttf", BitmapFont.class), Color.WHITE));

        Label labelPlayerLives = new Label(_l18nBundle.get("inGameMenuLives"),
                new Label.LabelStyle(assetManager.get("severina50.ttf", BitmapFont.class), Color.WHITE));

        // Karma is read once here, so the labels show the values as they were when the scene was
        // built.
        int karmaHero = _gameSession.getKarma(GameSession.KarmaTypes.HERO);
        int karmaCoward = _gameSession.getKarma(GameSession.KarmaTypes.COWARD);
        int karmaKiller = _gameSession.getKarma(GameSession.KarmaTypes.KILLER);

        Label labelPlayerHero = new Label(String.valueOf(karmaHero),
                new Label.LabelStyle(assetManager.get("severina70.ttf", BitmapFont.class), Color.valueOf("ffffff")));
        Label labelPlayerCoward = new Label(String.valueOf(karmaCoward),
                new Label.LabelStyle(assetManager.get("severina70.ttf", BitmapFont.class), Color.valueOf("ffffff")));
        Label labelPlayerKiller = new Label(String.valueOf(karmaKiller),
                new Label.LabelStyle(assetManager.get("severina70.ttf", BitmapFont.class), Color.valueOf("ffffff")));

        // Изменяем размер кнопок.
        float btnsWidth = imageBtnBackToGame.getWidth();
        float btnHeight = imageBtnBackToGame.getHeight();
        imageBtnBackToGame.setSize(btnsWidth * 0.9f, btnHeight * 0.9f);
        imageBtnBackToMainMenu.setSize(btnsWidth * 0.9f, btnHeight * 0.9f);
        imageBtnSoundSettingOff.setSize(btnsWidth * 0.9f, btnHeight * 0.9f);
        imageBtnSoundSettingOn.setSize(btnsWidth * 0.9f, btnHeight * 0.9f);

        // Изменяем позицию тени
        imageBackground01.setPosition(0, 0);
        // Изменяем позицию окна игрового меню.
        imageBackground02.setPosition(384, 216);
        // Изменяем позицию картинок.
        imageIconHero.setPosition(490, 575);
        imageIconCoward.setPosition(800, 575);
        imageIconKiller.setPosition(1200, 570);
        imageIconPlayerLives.setPosition(1240, 680);
        // Изменяем позицию кнопок.
        imageBtnBackToGame.setPosition(1165, 255);
        imageBtnBackToMainMenu.setPosition(815, 255);
        // Кнопки звука
        imageBtnSoundSettingOff.setPosition(465, 255);
        imageBtnSoundSettingOn.setPosition(465, 255);

        // Проверка на то, включено ли музыкальное сопровождение сцены, если да, то изображение станет со звуком, если нет, то без него.
        if (!_gameManager.getSceneMusic().isPlaying()) {
            imageBtnSoundSettingOn.setVisible(false);
            imageBtnSoundSettingOff.setVisible(true);
        } else {
            imageBtnSoundSettingOn.setVisible(true);
            imageBtnSoundSettingOff.setVisible(false);
        }

        // Позиция лейблов меню
        labelMenuTitle.setPosition(860, 790);
        labelGameProgress.setPosition(485, 705);
        labelPlayerLives.setPosition(1000, 705);
        labelPlayerHero.setPosition(680, 600);
        labelPlayerCoward.setPosition(1050, 600);
        labelPlayerKiller.setPosition(1400, 600);

        // Named "GameMenu" so the menu button and the back-to-game button can find it.
        Group gameMenuGroup = new Group();
        gameMenuGroup.setName("GameMenu");
        gameMenuGroup.addActor(imageBackground01); // "тень"
        gameMenuGroup.addActor(imageBackground02); // картинка-окно
        gameMenuGroup.addActor(imageIconHero); // IMG: HERO
        gameMenuGroup.addActor(imageIconCoward); // IMG: COWARD
        gameMenuGroup.addActor(imageIconKiller); // IMG: KILLER
        gameMenuGroup.addActor(imageIconPlayerLives); // IMG: LIVES

        // Добавляем дополнительные изображения жизней в зависимости от их количества.
        int lives = _gameSession.getPlayerLives();

        // One icon is always shown. Two lives add a second icon 25 pixels closer than a full
        // width, and exactly three add a third overlapping by 50. For example, icon width 80 at x
        // 1240 puts the extras at x 1295 and x 1350. These extra textures are loaded directly from
        // the file, not through the AssetManager.
        if (lives >= 2) {
            Texture texture = new Texture("gamemenu/player_lives.png");
            texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
            Image image = new Image(texture);
            image.setPosition(imageIconPlayerLives.getX() + imageIconPlayerLives.getWidth() - 25, imageIconPlayerLives.getY());
            gameMenuGroup.addActor(image);
        }

        if (lives == 3) {
            Texture texture = new Texture("gamemenu/player_lives.png");
            texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
            Image image = new Image(texture);
            image.setPosition(imageIconPlayerLives.getX() + imageIconPlayerLives.getWidth() * 2 - 50, imageIconPlayerLives.getY());
            gameMenuGroup.addActor(image);
        }


        // Buttons and labels are added after the icons, so they are drawn above them.
        gameMenuGroup.addActor(imageBtnBackToGame); // BTN
        gameMenuGroup.addActor(imageBtnBackToMainMenu); // BTN
        gameMenuGroup.addActor(imageBtnSoundSettingOff); // BTN
        gameMenuGroup.addActor(imageBtnSoundSettingOn); // BTN
        gameMenuGroup.addActor(labelMenuTitle); // LABEL: "Menu"
        gameMenuGroup.addActor(labelGameProgress); // LABEL: Progress
        gameMenuGroup.addActor(labelPlayerLives); // LABEL: Lives
        gameMenuGroup.addActor(labelPlayerHero); // LABEL: Hero title
        gameMenuGroup.addActor(labelPlayerCoward); // LABEL: Coward title
        gameMenuGroup.addActor(labelPlayerKiller); // LABEL: Killer title


        // Hidden through an action, so the group becomes invisible when it first acts. The menu
        // button later shows it.
        gameMenuGroup.addAction(Actions.sequence(
                Actions.visible(false)
        ));

        // The on-image is visible while music plays. Clicking it turns the music off and swaps in
        // the off-image.
        imageBtnSoundSettingOn.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                Gdx.app.log("imageBtnSoundSettingOn", "clicked");
                soundClickSfx.play();

                _gameManager.setSceneMusicOnOff(false);
                // The arguments are the on-button visibility, then the off-button visibility.
                changeSoundBtn(false, true);
            }
        });

        imageBtnSoundSettingOff.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                Gdx.app.log("imageBtnSoundSettingOff", "clicked");
                soundClickSfx.play();

                _gameManager.setSceneMusicOnOff(true);
                changeSoundBtn(true, false);
            }
        });

        // Fades the whole root over 1.5 s, then leaves for the main menu stage with the same
        // viewport and batch.
        imageBtnBackToMainMenu.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                Gdx.app.log("imageBtnBackToMainMenu", "clicked");
                soundClickSfx.play();

                addAction(Actions.sequence(
                        Actions.fadeOut(1.5f),
                        Actions.run(new Runnable() {
                            @Override
                            public void run() {
                                // Восстанавливаем стандартное смешивание.
                                Batch batch = getBatch();
                                // Puts standard alpha blending back on the shared batch before it
                                // passes to the next stage.
                                batch.setBlendFunction(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);

                                // clear() unloads every asset in the shared manager, including the
                                // fonts and UI textures. Whatever the next stage needs must be
                                // queued again.
                                assetManager.clear();

                                // The stage is switched before this stage and its sound are
                                // disposed, so the new stage is installed first.
                                _gameManager.setActiveGameStage("MainGameMenu", getViewport(), batch);
                                soundClickSfx.dispose();
                                dispose();

                            }
                        })
                ));
            }
        });

        // Fades the menu out over 0.5 s and then hides it. Its alpha stays at 0, which the menu
        // button's own alpha(0) step expects anyway.
        imageBtnBackToGame.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                soundClickSfx.play();
                Group gameMenuGroup = getRoot().findActor("GameMenu");
                gameMenuGroup.addAction(
                        Actions.sequence(
                                Actions.visible(true),
                                Actions.fadeOut(.5f),
                                Actions.visible(false)
                        )
                );
            }
        });

        addActor(gameMenuGroup);
    }

    /**
     * Looks both sound buttons up by name and changes nothing unless both are found.
     */
    private void changeSoundBtn(boolean isOnVisible, boolean isOffVisible) {
        Group root = getRoot();

        ImageButton imageBtnSoundSettingOn = root.findActor("BtnSoundOn");
        ImageButton imageBtnSoundSettingOff = root.findActor("BtnSoundOff");
        if (imageBtnSoundSettingOn != null && imageBtnSoundSettingOff != null) {
            imageBtnSoundSettingOn.setVisible(isOnVisible);
            imageBtnSoundSettingOff.setVisible(isOffVisible);
        }
    }

    // Установка видимости кнопок действий.
    public void setActionButtonsVisibility(int choiceCount, boolean isSpecialActionVisible, boolean isTopRightVisible) {
        // Stores the choice count and help flag that setInterfaceInvisible reads later to decide
        // which buttons to move.
        this.countChoicesVisible = choiceCount;
        this.isHelpBtnVisible = isSpecialActionVisible;

        Group root = this.getRoot();

        ImageButton imageButtonChoose01 = root.findActor("imgBtnChoose01");
        ImageButton imageButtonChoose02 = root.findActor("imgBtnChoose02");
        ImageButton imageButtonChoose03 = root.findActor("imgBtnChoose03");
        ImageButton imageButtonChoose04 = root.findActor("imgBtnChoose04");
        ImageButton imageButtonChoose05 = root.findActor("imgBtnChoose05");

        // Buttons are only ever switched on, never off. A count of 0 or less shows none, and a
        // count above 5 behaves like 5.
        if (choiceCount >= 1) imageButtonChoose01.setVisible(true);
        if (choiceCount >= 2) imageButtonChoose02.setVisible(true);
        if (choiceCount >= 3) imageButtonChoose03.setVisible(true);
        if (choiceCount >= 4) imageButtonChoose04.setVisible(true);
        if (choiceCount >= 5) imageButtonChoose05.setVisible(true);

        ImageButton btnHelpSkull = root.findActor("btnHelpSkull");
        Image btnHelpLight = root.findActor("btnHelpLight");
        // The help button and its glow share one flag, so the glow never shows without its button.
        btnHelpSkull.setVisible(isSpecialActionVisible);
        btnHelpLight.setVisible(isSpecialActionVisible);

        // The top-right button starts above the screen, so making it visible does not bring it
        // into view.
        root.findActor("TopRightButton").setVisible(isTopRightVisible);
    }

    /**
     * Replaces the label text. The wrapped label and the pane's scroll range update on the next
     * layout.
     */
    public void setSceneText(CharSequence text) {
        Label sceneTextLabel = getRoot().findActor("SceneText");
        sceneTextLabel.setText(text);
    }

    /**
     * Changes the caption on the top-right ImageTextButton.
     */
    public void setTopRightLabelText(CharSequence text) {
        ImageTextButton topRightBtn = getRoot().findActor("TopRightButton");
        topRightBtn.setText(text);
    }

    /**
     * Sets the caption from bundle key "deathSceneTopRightContinue".
     */
    public void setTopRightTextForDeathScene() {
        ImageTextButton topRightBtn = getRoot().findActor("TopRightButton");
        topRightBtn.setText(_l18nBundle.get("deathSceneTopRightContinue"));
    }

    /**
     * Places three life icons at 1.5× scale along the top edge and darkens the lost ones. setScale
     * leaves getWidth and getHeight unscaled, so the scale is multiplied in by hand.
     */
    public void setLivesAnimationForDeathScene() {
        Image img01 = new Image(assetManager.get("gamemenu/player_lives.png", Texture.class));
        Image img02 = new Image(assetManager.get("gamemenu/player_lives.png", Texture.class));
        Image img03 = new Image(assetManager.get("gamemenu/player_lives.png", Texture.class));

        img01.setScale(1.5f);
        img02.setScale(1.5f);
        img03.setScale(1.5f);

        // With the default origin at (0,0), scaling grows the image up and to the right from its
        // position. Subtracting the scaled height keeps the top edge on the screen top. For
        // example, an 80×60 icon scaled to 120×90 is placed at x 120, 240 and 360, with y equal to
        // basic height minus 90.
        img01.setPosition(img01.getWidth() * img01.getScaleX(), GameManager.basicHeight - (img01.getHeight() * img01.getScaleY()));
        // Uses scaleY for x, which equals scaleX here because both are 1.5.
        img02.setPosition(img02.getWidth() * img02.getScaleY() * 2, GameManager.basicHeight - (img02.getHeight() * img02.getScaleY()));
        img03.setPosition(img03.getWidth() * img03.getScaleY() * 3, GameManager.basicHeight - (img03.getHeight() * img03.getScaleY()));

        // Icons already lost turn black at once, and the icon for the life just lost fades to
        // black over 4 s after a 1 s delay. Two lives animate the third icon; one life blackens
        // the third and animates the second; zero blackens the second and third and animates the
        // first. Any other count leaves all three unchanged.
        int playerLives = _gameSession.getPlayerLives();
        if (playerLives == 2) {
            img03.addAction(Actions.sequence(
                    Actions.delay(1.0f),
                    Actions.color(Color.BLACK, 4.0f)
            ));
        }
        if (playerLives == 1) {
            img03.setColor(Color.BLACK);

            img02.addAction(Actions.sequence(
                    Actions.delay(1.0f),
                    Actions.color(Color.BLACK, 4.0f)
            ));
        }
        if (playerLives == 0) {
            img03.setColor(Color.BLACK);
            img02.setColor(Color.BLACK);

            img01.addAction(Actions.sequence(
                    Actions.delay(1.0f),
                    Actions.color(Color.BLACK, 4.0f)
            ));
        }

        // Added last, so the icons are drawn above every actor built earlier.
        this.addActor(img01);
        this.addActor(img02);
        this.addActor(img03);
    }

    // Переключение сцены после выполнения действия.
    public void setSceneForPlayerChoice(final int sceneID) {
        // Присваиваем переменной, хранящей информацию о игровой сцене, ID сцены.
        _gameSession.setGameScene(sceneID);

        // Plays before the one-second fade so the click is heard. The sound is disposed only after
        // the fade has finished.
        soundClickSfx.play();

        // Adding the action to the stage fades the root, and so every actor, to transparent. The
        // runnable then unloads only this scene's background and keeps the shared UI textures and
        // fonts loaded for the next scene.
        addAction(Actions.sequence(
                // Fade to black.
                Actions.fadeOut(TIME_SCENE_FADE_OUT),
                Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        // Удаляем фоновое изображение текущий сцены из памяти assetManager.
                        assetManager.unload("scenes/" + _sceneName + ".jpg");
                        // Переключаем сцену
                        _gameManager.setActiveGameStage(sceneID, getViewport(), getBatch());
                        // Runs after setActiveGameStage, so the next stage is already installed
                        // when this one and its sound are released.
                        soundClickSfx.dispose();
                        dispose();
                    }
                })
        ));
    }

    /**
     * Stays in the current stage but replaces the scene text with subText. All five choice buttons
     * and the help button rise by their own height over one second, whatever the current count,
     * and the top-right button slides down into view.
     */
    public void setSceneForPlayerChoiceWithText(String subText) {
        soundClickSfx.play();

        Group root = getRoot();
        ImageButton imageButtonChoose01 = root.findActor("imgBtnChoose01");
        ImageButton imageButtonChoose02 = root.findActor("imgBtnChoose02");
        ImageButton imageButtonChoose03 = root.findActor("imgBtnChoose03");
        ImageButton imageButtonChoose04 = root.findActor("imgBtnChoose04");
        ImageButton imageButtonChoose05 = root.findActor("imgBtnChoose05");
        ImageTextButton imageTopRightButton = root.findActor("TopRightButton");
        ImageButton imageHelpBtnSkull = root.findActor("btnHelpSkull");
        Image imageHelpBtnSkullLight = root.findActor("btnHelpLight");

        imageButtonChoose01.addAction(Actions.moveBy(0, imageButtonChoose01.getHeight() * 1.0f, 1.0f));
        imageButtonChoose02.addAction(Actions.moveBy(0, imageButtonChoose02.getHeight() * 1.0f, 1.0f));
        imageButtonChoose03.addAction(Actions.moveBy(0, imageButtonChoose03.getHeight() * 1.0f, 1.0f));
        imageButtonChoose04.addAction(Actions.moveBy(0, imageButtonChoose04.getHeight() * 1.0f, 1.0f));
        imageButtonChoose05.addAction(Actions.moveBy(0, imageButtonChoose05.getHeight() * 1.0f, 1.0f));
        imageHelpBtnSkull.addAction(Actions.moveBy(0, imageHelpBtnSkull.getHeight(), 1.0f));
        imageHelpBtnSkullLight.addAction(Actions.moveBy(0, imageHelpBtnSkullLight.getHeight(), 2.0f));
        // The button starts at y equal to the basic height, so moving down by its height leaves
        // its top edge on the screen top. interfaceLocker is cleared only when the slide finishes.
        imageTopRightButton.addAction(Actions.sequence(
                Actions.moveBy(0, imageTopRightButton.getHeight() * -1.0f, 1.0f),

                Actions.run(new Runnable() {
            @Override
            public void run() {
                interfaceLocker = false;
            }
        })));

        // Caption taken from bundle key "inGameMenuWarningLabelContinue".
        setTopRightLabelText(_l18nBundle.get("inGameMenuWarningLabelContinue"));
        setSceneText(subText);

        // Set last, so that from here on setInterfaceInvisible leaves the moved choice and help
        // buttons where they are.
        sceneWithSubTextLocker = true;
    }

    /**
     * Follows the same fade, unload and dispose steps as setSceneForPlayerChoice, but goes to the
     * "DeathStats" stage and does not record a scene ID in the session.
     */
    public void setSceneForPlayerDeath() {
        // Установка звука.
        soundClickSfx.play();

        addAction(Actions.sequence(
                // Fade to black.
                Actions.fadeOut(TIME_SCENE_FADE_OUT),
                Actions.run(new Runnable() {
                    @Override
                    public void run() {

                        // Удаляем фоновое изображение текущий сцены из памяти assetManager.
                        assetManager.unload("scenes/" + _sceneName + ".jpg");

                        // Переключаем сцены
                        _gameManager.setActiveGameStage("DeathStats", getViewport(), getBatch());

                        // Released only after the stage switch, once the fade-out has finished.
                        soundClickSfx.dispose();
                        dispose();
                    }
                })
        ));
    }

    /**
     * Replaces Stage.draw so one actor can be drawn a second time with a different blend mode
     * inside the same batch pass.
     */
    @Override
    public void draw() {
        // Updates the camera and projection the same way Stage.draw does, so the layout maps to
        // the viewport.
        Camera camera = getViewport().getCamera();
        camera.update();
        Group root = getRoot();

        // An invisible root draws nothing at all, including the glow pass.
        if (!root.isVisible()) {
            return;
        }

        Batch batch = getBatch();
        // With no batch, nothing is drawn.
        if (batch != null) {
            batch.setProjectionMatrix(camera.combined);

            batch.begin();

            // Standard alpha blending for the normal pass, whatever blend state a previous frame
            // or stage left behind.
            batch.setBlendFunction(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);

            root.draw(batch, 1.0f);

            // Свечение кнопки специального действия рисуется с аддитивным смешиванием.
            batch.setBlendFunction(GL20.GL_SRC_ALPHA, GL20.GL_ONE);

            // The glow, already drawn once inside root.draw, is drawn again with additive
            // blending. That adds its colour scaled by alpha onto the pixels below, which
            // brightens the help button area. The lookup is by name, so a missing or hidden glow
            // is skipped.
            Image imageHelpLight = getRoot().findActor("btnHelpLight");
            if (imageHelpLight != null && imageHelpLight.isVisible()) {
                imageHelpLight.act(Gdx.graphics.getDeltaTime());
                imageHelpLight.draw(batch, 1.0f);
            }

            // Resets to standard blending before end(), so the batch leaves this frame in the
            // state later frames and the next stage expect.
            batch.setBlendFunction(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);

            batch.end();
        }
    }

}
