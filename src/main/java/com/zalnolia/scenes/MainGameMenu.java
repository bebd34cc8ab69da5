/*
 * Builds and runs the main menu as a Scene2D stage. The constructor queues the menu's textures and
 * FreeType fonts on the game manager's shared asset manager. initScene needs those assets already
 * loaded and turns them into the background, logo, menu buttons, language and sound toggles and a
 * hidden dimming layer. The main buttons take their captions from the current I18N bundle and are
 * named so updateSceneLanguage can find them again after a language change. Most buttons that
 * leave the menu fade the whole stage out over two seconds, switch the game manager to the next
 * stage with this stage's viewport and batch, and then dispose the click sound and the stage
 * itself.
 */
package com.zalnolia.scenes;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.FileHandleResolver;
import com.badlogic.gdx.assets.loaders.TextureLoader;
import com.badlogic.gdx.assets.loaders.resolvers.InternalFileHandleResolver;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGeneratorLoader;
import com.badlogic.gdx.graphics.g2d.freetype.FreetypeFontLoader;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageTextButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.I18NBundle;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.codedisaster.steamworks.SteamAPI;
import com.codedisaster.steamworks.SteamException;
import com.zalnolia.game.GameManager;
import com.zalnolia.game.GameProgress;
import com.zalnolia.game.GameSession;
import com.zalnolia.game.SteamAchievements;

/**
 * Everything drawn here hangs off the stage root, either directly or, for the settings panel,
 * inside a named group. Handlers find actors again through getRoot().findActor by name, so
 * renaming an actor breaks those lookups with a null cast.
 */
public class MainGameMenu extends Stage {
    public boolean init = false;
    /**
     * Becomes true only as the last step of initScene, after every actor, the click sound and the
     * menu music are in place.
     */
    public boolean ready = false;
    /**
     * Shared with the rest of the game through the game manager. It is assigned at the start of
     * initTextures, before any load or get, so initSceneFonts and every getter below depend on
     * initTextures having run first.
     */
    AssetManager _assetManager;
    /**
     * Declared before _langBundle because field initializers run in textual order, and the
     * bundle's initializer reads this reference.
     */
    GameManager _gameManager = GameManager.getInstance();
    /**
     * Created in initScene and played by the click listeners. Every transition that leaves the
     * menu disposes it in its final step, together with the stage.
     */
    Sound soundClickSfx;
    // Получаем карататель языка игры
    I18NBundle _langBundle = _gameManager.getI18nBundle();

    /**
     * Only queues assets and builds no actors. A caller has to let the asset manager finish
     * loading and then call initScene.
     */
    public MainGameMenu(Viewport viewport, Batch batch) {
        // Because the stage is handed an external batch, Scene2D does not treat it as owned, so
        // disposing this stage leaves the batch alive for the next stage that receives it.
        super(viewport, batch);
        initTextures();
    }

    /**
     * Starts the scene music, queues the fonts, then queues every texture that the menu and the
     * settings panel read later. AssetManager.load only adds to a queue, so none of these files
     * can be used yet when this method returns.
     */
    public void initTextures()
    {
        // Получаем ссылку на менеджер закгрузки ресурсов
        _assetManager = _gameManager.getAssetManager();

        // Инициализация музыки главного игрового уровня
        _gameManager.initSceneMusic();
        // загрузка шрифтов
        initSceneFonts();

        // One parameter object is shared by all texture loads below. Every menu texture therefore
        // gets linear filtering for both minification and magnification, which smooths it when the
        // viewport scales the screen.
        TextureLoader.TextureParameter textureParam = new TextureLoader.TextureParameter();
        textureParam.minFilter = Texture.TextureFilter.Linear;
        textureParam.magFilter = Texture.TextureFilter.Linear;

        // The paths double as asset keys: initScene and the button builders fetch each texture
        // with the exact same string, so a path changed here must be changed at every get as well.
        _assetManager.load("scenes/Scene-000.jpg", Texture.class, textureParam);
        _assetManager.load("mainmenu/logo.png", Texture.class, textureParam);

        // загружаем текстуры кнопок
        _assetManager.load("mainmenu/menu-btn-top.png", Texture.class, textureParam);
        _assetManager.load("mainmenu/menu-btn-top-hover.png", Texture.class, textureParam);
        _assetManager.load("mainmenu/menu-btn-center.png", Texture.class, textureParam);
        _assetManager.load("mainmenu/menu-btn-center-hover.png", Texture.class, textureParam);
        _assetManager.load("mainmenu/menu-btn-down.png", Texture.class, textureParam);
        _assetManager.load("mainmenu/menu-btn-down-hover.png", Texture.class, textureParam);

        // Настройки
        _assetManager.load("mainmenu/menu_back_black.png", Texture.class, textureParam);
        _assetManager.load("mainmenu/menu_hover_orange.png", Texture.class, textureParam);
        _assetManager.load("mainmenu/menu_sound_off.png", Texture.class, textureParam);
        _assetManager.load("mainmenu/menu_sound_on.png", Texture.class, textureParam);

        // Read only by initGameMenu, as the backing image of the settings panel.
        _assetManager.load("gamemenu/background.png", Texture.class, textureParam);


    }

    /**
     * Builds one glyph set and queues the same TTF file at five pixel sizes (40, 60, 65, 78 and
     * 82), each baked with exactly those glyphs. The set is the fixed literal plus two appended
     * code ranges. Text that a bundle or a label supplies must stay inside this set to be drawn by
     * these fonts.
     */
    private void initSceneFonts()
    {
        // Symbols for freetype generator
        String RUS_ENG_CHARS = "\u3001\u3002\u4e00\u4e03\u4e07\u4e08\u4e09\u4e0a\u4e0b\u4e0d\u4e0e\u4e13\u4e14\u4e16\u4e1b\u4e1c\u4e1d\u4e22\u4e24\u4e25\u4e27\u4e2a\u4e2d\u4e30\u4e32\u4e34\u4e3a\u4e3b\u4e3d\u4e3e\u4e43\u4e45\u4e48\u4e4b\u4e4c\u4e4e\u4e50\u4e5f\u4e60\u4e66\u4e70\u4e71\u4e73\u4e86\u4e88\u4e89\u4e8b\u4e8c\u4e8e\u4e91\u4e92\u4e9a\u4e9b\u4ea1\u4ea4\u4eab\u4eae\u4eb2\u4eba\u4ec0\u4ec5\u4ec6\u4ec7\u4eca\u4ecd\u4ece\u4ed4\u4ed6\u4ed8\u4ee3\u4ee4\u4ee5\u4eec\u4ef6\u4efb\u4efd\u4eff\u4f01\u4f0a\u4f11\u4f19\u4f1a\u4f20\u4f24\u4f2a\u4f30\u4f34\u4f38\u4f3c\u4f46\u4f4d\u4f4f\u4f53\u4f55\u4f5b\u4f5c\u4f60\u4f63\u4f69\u4f6f\u4f73\u4f7f\u4f8d\u4f9b\u4f9d\u4fa0\u4fa5\u4fa7\u4fb5\u4fbf\u4fc4\u4fdd\u4fe1\u5012\u5019\u501f\u5026\u502a\u503c\u503e\u505a\u505c\u5065\u5076\u5077\u50a8\u50cf\u50f5\u5106\u513f\u5143\u5145\u5148\u5149\u514b\u5165\u5168\u516c\u5171\u5173\u5174\u5175\u5176\u5177\u517d\u5185\u518c\u518d\u5192\u5199\u519b\u51a0\u51a4\u51b0\u51b2\u51b3\u51b5\u51bb\u51c0\u51c6\u51c9\u51cc\u51e0\u51e1\u51f6\u51fa\u51fb\u5200\u5203\u5206\u5207\u5211\u5212\u5217\u5219\u521a\u5229\u522b\u5230\u5236\u5239\u523a\u523b\u524d\u5251\u5256\u5267\u5269\u526a\u5272\u529b\u529e\u529f\u52a0\u52a1\u52a3\u52a8\u52a9\u52aa\u52b1\u52b3\u52bf\u52c7\u52fe\u5305\u5315\u5316\u5319\u5320\u533a\u533b\u5341\u5347\u534a\u534e\u534f\u5355\u5356\u535a\u5360\u5367\u536b\u5370\u5371\u5373\u5374\u5377\u5385\u5386\u5389\u538b\u538c\u539a\u539f\u53a8\u53bb\u53c8\u53ca\u53cb\u53cc\u53cd\u53d1\u53d6\u53d7\u53d8\u53db\u53e3\u53e4\u53e6\u53ea\u53eb\u53ec\u53ef\u53f0\u53f3\u53f6\u53f7\u53f8\u53f9\u5403\u5404\u5408\u540a\u540c\u540d\u540e\u5410\u5411\u5413\u5417\u541b\u541e\u5426\u5427\u542c\u542f\u5434\u5435\u5438\u5439\u543e\u5440\u5446\u544a\u5458\u5462\u5466\u5468\u5473\u547c\u547d\u5480\u548c\u5492\u5499\u54ac\u54bd\u54c0\u54c1\u54c8\u54cd\u54ce\u54d7\u54e5\u54e6\u54e8\u54ea\u54ed\u54fc\u5524\u552c\u5546\u554a\u5565\u5578\u5582\u5584\u5589\u558a\u559c\u559d\u55a7\u55b7\u5632\u5634\u5668\u566c\u56bc\u56da\u56db\u56de\u56e0\u56e2\u56ed\u56f0\u56f4\u56fe\u5706\u5708\u5723\u5728\u5730\u573a\u573e\u574a\u574f\u5750\u5751\u5757\u575a\u575f\u5760\u5782\u5783\u578b\u57cb\u57ce\u57df\u5802\u5806\u5815\u5821\u5835\u5854\u585e\u5899\u589f\u58c1\u58eb\u58f0\u58f6\u5904\u5907\u590d\u5916\u591a\u591c\u591f\u5927\u5929\u592a\u592b\u592d\u592e\u5931\u5934\u5937\u5939\u5944\u5947\u5948\u594b\u594f\u5954\u5956\u5957\u5973\u5974\u5979\u597d\u5982\u5987\u5988\u5996\u5999\u599e\u59c6\u59cb\u59d3\u59e8\u59ff\u5a01\u5a03\u5a1c\u5a5a\u5b50\u5b54\u5b57\u5b58\u5b59\u5b62\u5b64\u5b66\u5b69\u5b6c\u5b81\u5b83\u5b88\u5b89\u5b8c\u5b98\u5b9a\u5b9d\u5b9e\u5ba3\u5ba4\u5bab\u5bb0\u5bb3\u5bb4\u5bb6\u5bb9\u5bbe\u5bbf\u5bc2\u5bc6\u5bcc\u5bdd\u5bdf\u5bf9\u5bfb\u5bfc\u5c01\u5c04\u5c06\u5c0a\u5c0f\u5c14\u5c16\u5c18\u5c1d\u5c31\u5c38\u5c3c\u5c3d\u5c3e\u5c40\u5c41\u5c42\u5c45\u5c48\u5c4b\u5c4f\u5c51\u5c55\u5c5e\u5c71\u5c81\u5ca9\u5d29\u5de5\u5de6\u5de7\u5de8\u5deb\u5dee\u5df1\u5df2\u5df4\u5e01\u5e02\u5e03\u5e08\u5e0c\u5e18\u5e26\u5e2e\u5e38\u5e3d\u5e55\u5e72\u5e73\u5e74\u5e76\u5e78\u5e7d\u5e7f\u5e86\u5e8a\u5e8f\u5e93\u5e94\u5e95\u5e97\u5e9c\u5e9e\u5e9f\u5ea6\u5ea7\u5ead\u5eca\u5f00\u5f02\u5f03\u5f04\u5f0f\u5f13\u5f15\u5f1f\u5f20\u5f25\u5f31\u5f39\u5f3a\u5f52\u5f53\u5f62\u5f71\u5f80\u5f81\u5f84\u5f85\u5f88\u5f92\u5f97\u5fa1\u5faa\u5fae\u5fb7\u5fc3\u5fc5\u5fcd\u5fd7\u5fd8\u5fd9\u5feb\u5ff5\u6000\u6001\u600e\u6012\u6015\u6016\u6025\u6027\u6028\u602a\u602f\u603b\u6050\u6062\u6064\u6069\u606d\u606f\u6070\u6076\u6084\u60a0\u60a8\u60ac\u60b4\u60c5\u60ca\u60d1\u60d5\u60dc\u60e7\u60ef\u60f3\u610f\u611a\u611f\u6124\u613f\u614c\u614e\u6162\u6170\u6194\u61c2\u61e6\u61f5\u620f\u6210\u6211\u6212\u6216\u6218\u621b\u6234\u6237\u623f\u6240\u6247\u624b\u624d\u624e\u6251\u6253\u6254\u625b\u626b\u626d\u626f\u6270\u627c\u627e\u627f\u6280\u6284\u628a\u6293\u6295\u6296\u6297\u6298\u629a\u62a1\u62a2\u62a4\u62a5\u62ab\u62ac\u62b1\u62b5\u62c4\u62c5\u62c9\u62cd\u62d0\u62d2\u62d4\u62d6\u62db\u62dc\u62e5\u62e6\u62e9\u62f3\u62fc\u62fd\u62ff\u6301\u6302\u6307\u6309\u6311\u6316\u631a\u6321\u6323\u6324\u6325\u6328\u633a\u6342\u6346\u6349\u6355\u635f\u6361\u636e\u6377\u6380\u6389\u638c\u638f\u6390\u6392\u63a0\u63a2\u63a5\u63a7\u63a8\u63a9\u63aa\u63b7\u63d0\u63d2\u63e1\u63f4\u641c\u642d\u6446\u6447\u644a\u6454\u6467\u6469\u6478\u6491\u6495\u649e\u64a4\u64ac\u64cd\u64e6\u652f\u6539\u653b\u653e\u653f\u6545\u6548\u654c\u654f\u6551\u6559\u6562\u6563\u656c\u6570\u6572\u6574\u6587\u6597\u6599\u659c\u65a5\u65a7\u65a9\u65ad\u65af\u65b0\u65b9\u65bd\u65c1\u65c5\u65cb\u65cf\u65e0\u65e5\u65e7\u65e9\u65f6\u65f7\u660e\u6613\u661f\u6620\u662f\u663e\u6643\u6655\u665a\u666e\u666f\u6676\u6682\u6697\u66b4\u66f2\u66f4\u66fe\u6700\u6709\u670b\u670d\u671b\u671d\u671f\u6728\u672a\u672b\u672c\u672f\u6735\u673a\u6740\u6742\u6746\u6750\u6756\u675f\u6760\u6761\u6765\u677e\u677f\u6781\u6784\u6797\u679c\u67aa\u67af\u67b6\u67c4\u67d0\u67dc\u67e5\u6805\u6807\u680f\u6811\u6837\u6838\u6839\u683c\u6848\u684c\u6863\u6876\u6881\u68a6\u68a7\u68af\u68c0\u68cb\u68fa\u6905\u690d\u697c\u6a21\u6a61\u6b21\u6b22\u6b27\u6b32\u6b49\u6b62\u6b63\u6b64\u6b65\u6b66\u6b79\u6b7b\u6b82\u6b86\u6b8b\u6bb5\u6bbf\u6bc1\u6bcf\u6bd2\u6bd4\u6bd5\u6bd9\u6beb\u6c11\u6c14\u6c34\u6c38\u6c42\u6c49\u6c61\u6c64\u6c89\u6c99\u6c9f\u6ca1\u6cb3\u6cbb\u6cbe\u6cbf\u6cc9\u6cd5\u6cdb\u6ce1\u6ce2\u6ce3\u6ce8\u6cea\u6d0b\u6d12\u6d1b\u6d1e\u6d3b\u6d3e\u6d41\u6d47\u6d51\u6d6a\u6d6e\u6d77\u6d88\u6d89\u6d8c\u6db2\u6de1\u6df1\u6df7\u6e05\u6e10\u6e23\u6e38\u6e6e\u6e83\u6e90\u6e9c\u6ed1\u6eda\u6ee1\u6ee9\u6ef4\u6f02\u6f14\u6f5c\u6fc0\u6fd2\u704c\u706b\u706d\u706f\u7070\u7075\u707c\u7089\u70b8\u70b9\u70bc\u70c2\u70c8\u70df\u70e4\u70e7\u70eb\u70ec\u70ed\u7126\u7130\u7136\u7167\u716e\u719f\u71c3\u71d5\u7206\u722c\u7231\u7235\u7237\u7247\u724c\u7259\u725b\u7262\u7269\u7272\u7279\u727a\u72ac\u72af\u72b6\u72c2\u72d7\u72ec\u72f1\u72f2\u730e\u731b\u731d\u7322\u732a\u7334\u7387\u738b\u73a9\u73b0\u73bb\u73e0\u7403\u7406\u7434\u7483\u74a7\u74f6\u751a\u751f\u7528\u7529\u7531\u7532\u7535\u7537\u754c\u7559\u758f\u7591\u7597\u75b2\u75bc\u75be\u75c5\u75c7\u75d5\u75db\u7626\u767d\u767e\u7684\u7687\u76ae\u76c6\u76ca\u76d1\u76d4\u76d6\u76d8\u76db\u76df\u76ee\u76f2\u76f4\u76f8\u76f9\u76fe\u7708\u770b\u771f\u7728\u773c\u7740\u7741\u775b\u7761\u7784\u778e\u7792\u77aa\u77ac\u77db\u77e5\u77ed\u77f3\u77ff\u7801\u780d\u7816\u7827\u7834\u7838\u7855\u786c\u786e\u788e\u789f\u78b0\u78c1\u78ca\u793a\u7956\u795d\u795e\u7965\u7981\u798f\u79bb\u79cd\u79d1\u79d2\u79d8\u79f0\u79fb\u7a00\u7a0b\u7a0d\u7a20\u7a33\u7a74\u7a76\u7a79\u7a7a\u7a7f\u7a81\u7a8d\u7a92\u7a96\u7a97\u7a9c\u7a9d\u7a9f\u7aa5\u7acb\u7ad6\u7ad9\u7adf\u7aef\u7af9\u7b11\u7b14\u7b1b\u7b28\u7b2c\u7b3c\u7b49\u7b4b\u7b54\u7b56\u7b80\u7b97\u7ba1\u7bad\u7bb1\u7c38\u7c4d\u7c73\u7c7b\u7c89\u7c98\u7cbe\u7cfb\u7d20\u7d22\u7d27\u7ea2\u7ea3\u7ea7\u7eb8\u7eb9\u7ebf\u7ec3\u7ec6\u7ec8\u7eca\u7ecf\u7ed1\u7ed3\u7ed5\u7ed9\u7edd\u7edf\u7ee7\u7eed\u7ef3\u7ef4\u7ef5\u7eff\u7f16\u7f1a\u7f1d\u7f20\u7f38\u7f3a\u7f50\u7f51\u7f62\u7f6a\u7f6e\u7f8e\u7f9e\u7fa4\u7fd4\u7fd8\u7ffb\u7ffc\u8001\u8003\u8005\u800c\u8017\u8033\u804a\u804c\u8054\u805a\u8089\u8098\u809a\u80a1\u80a4\u80a9\u80af\u80b4\u80ba\u80be\u80c3\u80c6\u80cc\u80d6\u80dc\u80f3\u80f8\u80fd\u810f\u8111\u8116\u811a\u8131\u8138\u8150\u8155\u8170\u8179\u817f\u8180\u818a\u819b\u819d\u81c2\u81ea\u81ed\u81f3\u81f4\u820c\u820d\u821e\u822a\u822c\u8239\u8272\u827a\u8292\u82af\u82b1\u82cf\u82d4\u82e5\u82f1\u830e\u8327\u8349\u8352\u8361\u8363\u8389\u83ab\u83b7\u83c7\u83dc\u840e\u8425\u8428\u843d\u8482\u849c\u84dd\u85cf\u85d3\u8611\u864e\u8650\u865a\u866b\u867d\u8680\u86cb\u86db\u8717\u8718\u8782\u878d\u87d1\u8815\u8822\u8840\u884c\u8863\u8868\u8869\u886b\u888b\u88ab\u88ad\u88c2\u88c5\u88c6\u88e4\u88f8\u88f9\u891b\u8934\u897f\u8981\u8986\u89c1\u89c2\u89c6\u89c9\u89d2\u89e3\u89e6\u8a00\u8b66\u8ba1\u8ba4\u8ba9\u8bad\u8bae\u8bb0\u8bb8\u8bbd\u8bbe\u8bbf\u8bc1\u8bc6\u8bd1\u8bd5\u8bdd\u8bde\u8be5\u8bed\u8bef\u8bf1\u8bf4\u8bf5\u8bf7\u8bfa\u8bfb\u8bfe\u8c01\u8c03\u8c08\u8c22\u8c28\u8c61\u8c6a\u8c8c\u8d1d\u8d1f\u8d22\u8d23\u8d25\u8d28\u8d34\u8d35\u8d39\u8d3c\u8d4b\u8d4c\u8d4f\u8d5a\u8d6b\u8d70\u8d76\u8d77\u8d81\u8d85\u8d8a\u8da3\u8db3\u8dc3\u8dcb\u8dcc\u8dd1\u8ddd\u8ddf\u8def\u8df3\u8e0f\u8e22\u8e29\u8e2a\u8e39\u8e44\u8e66\u8e7f\u8e81\u8eab\u8eb2\u8eba\u8f66\u8f68\u8f6c\u8f6e\u8f74\u8f7b\u8f88\u8f93\u8fa8\u8fb1\u8fb9\u8fc5\u8fc7\u8fc8\u8fce\u8fd0\u8fd1\u8fd4\u8fd8\u8fd9\u8fdb\u8fdc\u8fde\u8fdf\u8feb\u8ff0\u8ff7\u8ff9\u8ffd\u9000\u9001\u9003\u9009\u900f\u9010\u9014\u901a\u901f\u9020\u903c\u9042\u9047\u904d\u9053\u9057\u906d\u907f\u90a3\u90aa\u90bb\u90e8\u90fd\u914d\u9152\u9177\u9178\u9192\u91c7\u91ca\u91cc\u91cd\u91ce\u91cf\u91d1\u946b\u9489\u949f\u94a5\u94a9\u94ae\u94b1\u94bb\u94c0\u94c1\u94e0\u94f2\u94fa\u9500\u9501\u9505\u950b\u9519\u9524\u952f\u9547\u9556\u955c\u957f\u95e8\u95ea\u95ed\u95ee\u95ef\u95f4\u95f9\u961f\u9631\u9632\u9635\u963b\u9644\u9645\u9648\u964c\u964d\u9650\u9662\u9664\u9669\u966a\u9676\u9677\u968f\u9690\u9694\u96be\u96c4\u96c6\u96f7\u96fe\u9700\u970e\u971c\u9732\u9759\u975e\u9760\u9762\u9776\u97ad\u97f3\u9876\u987a\u987b\u987e\u987f\u9884\u9885\u9886\u9897\u9898\u98a0\u98a4\u98ce\u98d8\u98de\u98df\u9910\u996d\u996e\u9970\u9971\u9976\u997f\u9986\u9996\u9a6c\u9a8c\u9a91\u9aa8\u9ab7\u9ab8\u9ac5\u9ad8\u9b3c\u9b41\u9b42\u9b54\u9c7c\u9c81\u9c9c\u9ca8\u9ccd\u9e21\u9e23\u9ec4\u9ed1\u9ed8\u9f13\u9f20\u9f3b\u9f50\u9f7f\uff01\uff08\uff09\uff0c\uff1a\uff1f";

        // adding basic symbols
        for (int i = 32; i < 127; i++) {
            // Appends the 95 printable ASCII codes, from 32 (space) through 126; the bound 127 is
            // exclusive.
            RUS_ENG_CHARS += (char) i;
        }

        // added basic Russian alphabet
        for (int i = 0x0400; i < 0x0450; i++){
            // Appends 80 code points, 0x0400 through 0x044F. This range holds the Cyrillic letters
            // used by fixed strings in this class, such as the RUS label and the Russian language
            // name.
            RUS_ENG_CHARS += (char) i;
        }

        // Font files are resolved as internal files, meaning from inside the packaged assets.
        FileHandleResolver resolver = new InternalFileHandleResolver();
        // The FreeType font loader loads a FreeTypeFontGenerator as a dependency, so a loader for
        // the generator type has to be registered too, or the font loads fail.
        _assetManager.setLoader(FreeTypeFontGenerator.class, new FreeTypeFontGeneratorLoader(resolver));
        // Registered only for the ".ttf" suffix. That is why each asset name below ends in ".ttf":
        // the suffix picks this loader, while fontFileName names the real file on disk.
        _assetManager.setLoader(BitmapFont.class, ".ttf", new FreetypeFontLoader(resolver));

        // The five parameter sets differ only in size. The asset name, such as "severina40.ttf",
        // is just a key, so each name yields an independent bitmap font generated from the same
        // file.
        FreetypeFontLoader.FreeTypeFontLoaderParameter severina40Params = new FreetypeFontLoader.FreeTypeFontLoaderParameter();
        severina40Params.fontFileName = "fonts/roboto-medium.ttf";
        severina40Params.fontParameters.size = 40;
        severina40Params.fontParameters.characters = RUS_ENG_CHARS;
        severina40Params.fontParameters.minFilter = Texture.TextureFilter.Linear;
        severina40Params.fontParameters.magFilter = Texture.TextureFilter.Linear;
        _assetManager.load("severina40.ttf", BitmapFont.class, severina40Params);

        FreetypeFontLoader.FreeTypeFontLoaderParameter severina60Params = new FreetypeFontLoader.FreeTypeFontLoaderParameter();
        severina60Params.fontFileName = "fonts/roboto-medium.ttf";
        severina60Params.fontParameters.size = 60;
        severina60Params.fontParameters.characters = RUS_ENG_CHARS;
        severina60Params.fontParameters.minFilter = Texture.TextureFilter.Linear;
        severina60Params.fontParameters.magFilter = Texture.TextureFilter.Linear;
        // Size 60 is used by the center-style buttons and by the RUS/ENG labels.
        _assetManager.load("severina60.ttf", BitmapFont.class, severina60Params);

        FreetypeFontLoader.FreeTypeFontLoaderParameter severina65Params = new FreetypeFontLoader.FreeTypeFontLoaderParameter();
        severina65Params.fontFileName = "fonts/roboto-medium.ttf";
        severina65Params.fontParameters.size = 65;
        severina65Params.fontParameters.characters = RUS_ENG_CHARS;
        severina65Params.fontParameters.minFilter = Texture.TextureFilter.Linear;
        severina65Params.fontParameters.magFilter = Texture.TextureFilter.Linear;
        // Size 65 is used by the top button (new game) and the bottom button (exit).
        _assetManager.load("severina65.ttf", BitmapFont.class, severina65Params);

        FreetypeFontLoader.FreeTypeFontLoaderParameter severina78Params = new FreetypeFontLoader.FreeTypeFontLoaderParameter();
        severina78Params.fontFileName = "fonts/roboto-medium.ttf";
        severina78Params.fontParameters.size = 78;
        severina78Params.fontParameters.characters = RUS_ENG_CHARS;
        severina78Params.fontParameters.minFilter = Texture.TextureFilter.Linear;
        severina78Params.fontParameters.magFilter = Texture.TextureFilter.Linear;
        // Size 78 is used only by the back button of the settings panel.
        _assetManager.load("severina78.ttf", BitmapFont.class, severina78Params);

        FreetypeFontLoader.FreeTypeFontLoaderParameter severina82Params = new FreetypeFontLoader.FreeTypeFontLoaderParameter();
        severina82Params.fontFileName = "fonts/roboto-medium.ttf";
        severina82Params.fontParameters.size = 82;
        severina82Params.fontParameters.characters = RUS_ENG_CHARS;
        severina82Params.fontParameters.minFilter = Texture.TextureFilter.Linear;
        severina82Params.fontParameters.magFilter = Texture.TextureFilter.Linear;
        // Size 82 is used by every label of the settings panel.
        _assetManager.load("severina82.ttf", BitmapFont.class, severina82Params);
    }

    /**
     * Must run only after the asset manager has finished loading what initTextures queued, because
     * AssetManager.get throws for an asset that is not loaded. Actors are added in a fixed order
     * that sets drawing and touch priority: background, logo, new game, continue, the language and
     * sound strip, castle map, gallery, achievements, exit, and finally the shadow.
     */
    public void initScene() {
            // Загружаем заранее текстуры отдельно
            Texture textureBackground = _assetManager.get("scenes/Scene-000.jpg", Texture.class);
            Texture textureLogo = _assetManager.get("mainmenu/logo.png", Texture.class);

        // Задний фон
        Image imageBackground = new Image(textureBackground);
        // Stretched to the manager's screen size, whatever the image's own aspect ratio.
        imageBackground.setSize(_gameManager.getScreenWidth(), _gameManager.getScreenHeight());

        // Текст логотипа
        Image imageLogo = new Image(textureLogo);
        // A fixed position in stage units; unlike the background, it does not follow the screen
        // size.
        imageLogo.setPosition(780, 800);

        // The background is added first so that every later actor draws above it.
        addActor(imageBackground);
        addActor(imageLogo);

        // Инициализация всех шрифтов
        initSceneFonts();

        // Call order is z-order. Later buttons draw above earlier ones, and initShadow runs after
        // all of them so the dimming layer, when shown, covers the whole menu.
        setButtonNewGame();
        setButtonContinue();
        setSettingsButtons();
        setButtonCastleMap();
        setButtonGameGallery();
        setButtonAchievements();
        setButtonExitToDesktop();
        initShadow();
        // Kept after the actors are built. A failed Steam start is caught inside initSteam, so the
        // menu still appears.
        initSteam();

        // Сама инициализация сцены закончена, теперь выводим текстуры
        // плавное появление фона
        for (Actor actor : getActors()) {
            // Alpha is zeroed first so each fade starts from fully transparent. Only direct
            // children of the root are touched; actors inside a group take their parent's alpha
            // when drawn.
            actor.getColor().a = 0f;
            // Each fade lasts 1.5 s. The shadow stays unseen during it, because it is hidden
            // through visibility rather than alpha.
            actor.addAction(Actions.fadeIn(1.5f));
        }

        // Устанавливаем звук нажатия на кнопку
        soundClickSfx =  Gdx.audio.newSound(Gdx.files.internal("sounds/btn_click_02.mp3"));
        // И основную музыку сцены
        _gameManager.changeSceneMusic(GameManager.MusicTypes.MAIN_THEME);

        // После этого сцена загрузится
        ready = true;
    }

    // Steam is started only once per run, on the first visit of the main menu.
    private static boolean steamInitDone = false;

    /**
     * The static flag is shared by every MainGameMenu instance, so SteamAPI.init runs at most once
     * per process. The stats request below still runs on every call, which means once each time a
     * menu scene is built.
     */
    private void initSteam() {
        if (!steamInitDone) {
            // The flag is set before the attempt, so a failed start is not retried on later visits
            // either.
            steamInitDone = true;
            // Without a Steam client, or where its native library can't load, the game goes on
            // without Steam.
            try {
                SteamAPI.init();
            } catch (SteamException | UnsatisfiedLinkError e) {
                // The error is only logged and not rethrown, so the stats request below still
                // follows.
                Gdx.app.log("Steam", "Steam is not available: " + e);
            }
        }
        // The answer arrives in onUserStatsReceived, which grants the derived achievements.
        new SteamAchievements().getUserStats();
    }

    /**
     * Builds the bottom-left strip. It holds a dark backing, a highlight that slides under the
     * chosen language label, the two language labels, and two sound icons stacked at one spot with
     * only one visible at a time. Each change is written to the game progress and saved right
     * away.
     */
    private void setSettingsButtons() {
        Texture textureBackground = _assetManager.get("mainmenu/menu_back_black.png", Texture.class);
        Texture textureHover = _assetManager.get("mainmenu/menu_hover_orange.png", Texture.class);
        Texture textureSoundOn = _assetManager.get("mainmenu/menu_sound_on.png", Texture.class);
        Texture textureSoundOff = _assetManager.get("mainmenu/menu_sound_off.png", Texture.class);

        Image imageBackground = new Image(textureBackground);
        // The backing is 300 by 75 units at (20, 22), enough room for both language labels and the
        // sliding highlight.
        imageBackground.setWidth(300);
        imageBackground.setHeight(75);
        imageBackground.setPosition(20, 22);

        // Кнопка языка
        String gameLang = _gameManager.getGameLanguage();
        // The highlight is 130 by 50. Its start x comes from the current language, 169 for Russian
        // and 29 otherwise, which matches where the two click handlers move it.
        Image imageHover = new Image(textureHover);
        imageHover.setWidth(130);
        imageHover.setHeight(50);
        // Compares case-insensitively against the literal "Russian". Any other value falls through
        // to the English position.
        if(gameLang.equalsIgnoreCase("Russian")) {
            imageHover.setPosition(169, 37);
        } else {
            imageHover.setPosition(29, 37);
        }

        // Fixed text rather than a bundle entry, so updateSceneLanguage leaves both language
        // labels unchanged.
        Label labelRus = new Label("РУС", new Label.LabelStyle(_assetManager.get("severina60.ttf", BitmapFont.class), Color.WHITE));
        labelRus.setPosition(178, 30);

        Label labelEng = new Label("ENG", new Label.LabelStyle(_assetManager.get("severina60.ttf", BitmapFont.class), Color.WHITE));
        labelEng.setPosition(42, 30);


        labelRus.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // The language switch runs only after the 0.25 s slide ends, because
                // Actions.sequence waits for moveTo before the run step. A second click during the
                // slide queues another sequence on the same image.
                imageHover.addAction(Actions.sequence(Actions.moveTo(169, 37, .25f), Actions.run(new Runnable() {
                    public void run() {
                        // The steps run in order. The stored language changes first, then the
                        // bundle is fetched again, then updateSceneLanguage reads the new
                        // _langBundle, and the save comes last so the persisted setting matches
                        // the shown captions.
                        MainGameMenu.this._gameManager.getGameProgress().setSettingsLang("Russian");
                        MainGameMenu.this._langBundle = MainGameMenu.this._gameManager.getI18nBundle();
                        MainGameMenu.this.updateSceneLanguage();
                        MainGameMenu.this._gameManager.gameProgressSave();


                    }
                })));
                super.clicked(event, x, y);
            }
        });
        // Mirror of the Russian handler, using x 29 and the value "English".
        labelEng.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                imageHover.addAction(Actions.sequence(Actions.moveTo(29, 37, .25f) ,Actions.run(new Runnable() {
                    public void run() {
                        MainGameMenu.this._gameManager.getGameProgress().setSettingsLang("English");
                        MainGameMenu.this._langBundle = MainGameMenu.this._gameManager.getI18nBundle();
                        MainGameMenu.this.updateSceneLanguage();

                        MainGameMenu.this._gameManager.gameProgressSave();

                    }
                })));
                super.clicked(event, x, y);
            }
        });

        // Кнопки вкл/выкл звук
        Image imageSoundOn = new Image(textureSoundOn);
        // Both icons share position (30, 140) and a 1.4 scale. Swapping their visibility therefore
        // looks like a single toggling button.
        imageSoundOn.setScale(1.4f);
        imageSoundOn.setPosition(30, 140);

        Image imageSoundOff = new Image(textureSoundOff);
        imageSoundOff.setScale(1.4f);
        imageSoundOff.setPosition(30, 140);

        // The initial state comes from getSceneMusicIsOn, not from the progress sound setting that
        // decides whether click sounds play.
        if(_gameManager.getSceneMusicIsOn()) {
            imageSoundOn.setVisible(true);
            imageSoundOff.setVisible(false);
        } else {
            imageSoundOff.setVisible(true);
            imageSoundOn.setVisible(false);
        }

        // In Scene2D an invisible actor takes no touches, so only the shown icon can be clicked.
        // Each handler hides its own icon and shows the other one.
        imageSoundOn.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // Music is switched first, then the icons are swapped, and the save comes last so
                // the stored state matches what is shown.
                _gameManager.setSceneMusicOnOff(false);
                imageSoundOn.setVisible(false);
                imageSoundOff.setVisible(true);
                MainGameMenu.this._gameManager.gameProgressSave();
                super.clicked(event, x, y);
            }
        });

        imageSoundOff.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                _gameManager.setSceneMusicOnOff(true);
                imageSoundOn.setVisible(true);
                imageSoundOff.setVisible(false);
                MainGameMenu.this._gameManager.gameProgressSave();
                super.clicked(event, x, y);
            }
        });

        // Order is z-order. The highlight goes after the backing but before the labels, so it
        // draws between them; since an Image is touchable, putting it above the labels would catch
        // their clicks. The icons are added last.
        addActor(imageBackground);
        addActor(imageHover);
        addActor(labelEng);
        addActor(labelRus);
        addActor(imageSoundOff);
        addActor(imageSoundOn);
    }

    /**
     * Center-style button that leaves the menu for the gallery. Like the castle-map button, it
     * switches only after a two-second fade of the whole stage.
     */
    private void setButtonGameGallery() {
        Texture textureButtonCenter = _assetManager.get("mainmenu/menu-btn-center.png", Texture.class);
        Texture textureButtonCenterHover = _assetManager.get("mainmenu/menu-btn-center-hover.png", Texture.class);

        // Game Gallery
        ImageTextButton imageTextButtonMapOfCastle = new ImageTextButton(_langBundle.get("mainMenuGameGallery"),
                new ImageTextButton.ImageTextButtonStyle(
                        new SpriteDrawable(new Sprite(textureButtonCenter)),
                        new SpriteDrawable(new Sprite(textureButtonCenterHover)),
                        null, _assetManager.get("severina60.ttf", BitmapFont.class)));
        // This name is the key updateSceneLanguage uses to find the button again.
        imageTextButtonMapOfCastle.setName("mainMenuGallery");

        // Center buttons sit at x 995 and step down by about 87 units per slot: 588, 500, 413,
        // then 326.
        imageTextButtonMapOfCastle.setPosition(995, 413);

        // The click sound plays only when the progress sound setting is on; the transition runs
        // either way.
        imageTextButtonMapOfCastle.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if(_gameManager.getGameProgress().getSettingsSoundOnOff())
                    soundClickSfx.play();

                // Stage.addAction puts the action on the root, so the fade covers every actor. The
                // run step follows once the 2 s fade has finished.
                addAction(Actions.sequence(Actions.fadeOut(2f), Actions.run(new Runnable() {
                    public void run() {

                        // clear unloads everything the shared manager holds, including the fonts
                        // and textures this stage still references. Nothing here may draw
                        // afterwards, and the stage is disposed later in the same step.
                        _assetManager.clear();
                        // The viewport and batch are read from this stage before dispose runs. The
                        // batch survives the disposal because this stage was handed it rather than
                        // creating it.
                        _gameManager.setActiveGameStage("GameGallery", getViewport(), getBatch());

                        // Предварительноосвобождаем звук
                        soundClickSfx.dispose();
                        // Освобождаем
                        dispose();
                    }
                })));
            }
        });

        addActor(imageTextButtonMapOfCastle);
    }

    /**
     * Same flow as the gallery button, one slot higher at y 500, switching to "CastleMap".
     */
    private void setButtonCastleMap() {
        Texture textureButtonCenter = _assetManager.get("mainmenu/menu-btn-center.png", Texture.class);
        Texture textureButtonCenterHover = _assetManager.get("mainmenu/menu-btn-center-hover.png", Texture.class);

        // Карта
        ImageTextButton imageTextButtonMapOfCastle = new ImageTextButton(_langBundle.get("mainMenuCatleMap"),
                new ImageTextButton.ImageTextButtonStyle(
                        new SpriteDrawable(new Sprite(textureButtonCenter)),
                        new SpriteDrawable(new Sprite(textureButtonCenterHover)),
                        null, _assetManager.get("severina60.ttf", BitmapFont.class)));
        // The actor name ("mainMenuCastleMap") and the bundle key ("mainMenuCatleMap") differ
        // here. updateSceneLanguage repeats the same pair, so both places must change together.
        imageTextButtonMapOfCastle.setName("mainMenuCastleMap");

        imageTextButtonMapOfCastle.setPosition(995, 500);

        imageTextButtonMapOfCastle.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if(_gameManager.getGameProgress().getSettingsSoundOnOff())
                    soundClickSfx.play();

                addAction(Actions.sequence(Actions.fadeOut(2f), Actions.run(new Runnable() {
                    public void run() {

                        _assetManager.clear();
                        _gameManager.setActiveGameStage("CastleMap", getViewport(), getBatch());

                        // Предварительноосвобождаем звук
                        soundClickSfx.dispose();
                        // Освобождаем
                        dispose();
                    }
                })));
            }
        });

        addActor(imageTextButtonMapOfCastle);
    }

    /**
     * Top-style button that starts a new session. While the stage fades out over 2 s, it also
     * lowers the music in two steps.
     */
    private void setButtonNewGame() {
        // Инициализиируем текстуры кнопок
        Texture textureButtonTop = _assetManager.get("mainmenu/menu-btn-top.png", Texture.class);
        Texture textureButtonTopHover = _assetManager.get("mainmenu/menu-btn-top-hover.png", Texture.class);
        // Новая игра
        ImageTextButton imageTextButtonNewGame = new ImageTextButton(_langBundle.get("mainMenuNewGame"),
                new ImageTextButton.ImageTextButtonStyle(
                        new SpriteDrawable(new Sprite(textureButtonTop)),
                        new SpriteDrawable(new Sprite(textureButtonTopHover)),
                        null, _assetManager.get("severina65.ttf", BitmapFont.class)));

        imageTextButtonNewGame.setName("mainMenuNewGame");
        // The top and bottom buttons use x 990 rather than 995 and the size-65 font.
        imageTextButtonNewGame.setPosition(990, 675);
        // Adds 25 units of padding above the caption inside the button's layout, pushing the text
        // down from the top edge of the texture.
        imageTextButtonNewGame.padTop(25);


        // Добавляем обработчик клика по кнопке
        imageTextButtonNewGame.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if(_gameManager.getGameProgress().getSettingsSoundOnOff())
                    soundClickSfx.play();
                // Добавлем эффект перехода на другую сцену
                addAction(Actions.parallel(
                        Actions.sequence(Actions.fadeOut(2f), Actions.run(new Runnable() {
                            // A new session is requested before stage 1 is activated. Disposal
                            // comes last, after getViewport and getBatch have been read from this
                            // stage.
                            public void run() {
                                // Удаляем ассеты
                                _assetManager.clear();
                                // Tурим музыку(т к сейчас будет новый уровень)
                                _gameManager.setMusicOff();
                                // Новая игровая сессия
                                _gameManager.getNewGameSession();
                                // Активируем игровую сцену
                                _gameManager.setActiveGameStage(1, getViewport(), getBatch());
                                // Предварительноосвобождаем звук
                                soundClickSfx.dispose();
                                // Освобождаем
                                dispose();

                            }
                        })),
                        Actions.sequence(
                                Actions.delay(0.8f),
                                Actions.run(new Runnable() {
                                // This branch runs in parallel with the fade. The music drops to
                                // 0.5 at 0.8 s and to 0.2 at 0.8 + 0.6 = 1.4 s, and at 2.0 s the
                                // fade's run step turns it off.
                                public void run() {
                                    _gameManager.setMusicVolume(0.5f);
                                }
                            }),
                                Actions.delay(0.6f),
                                Actions.run(new Runnable() {
                                public void run() {
                                    _gameManager.setMusicVolume(0.2f);
                                }
                            })
                        )));
            }
        });

        addActor(imageTextButtonNewGame);

    }

    /**
     * Uses the same fade and volume ramp as the new-game button, but resumes the saved session
     * instead of starting a new one.
     */
    private void setButtonContinue() {
        Texture textureButtonCenter = _assetManager.get("mainmenu/menu-btn-center.png", Texture.class);
        Texture textureButtonCenterHover = _assetManager.get("mainmenu/menu-btn-center-hover.png", Texture.class);
        // Продолжить
        ImageTextButton imageTextButtonContinue = new ImageTextButton(_langBundle.get("mainMenuContinueGame"),
                new ImageTextButton.ImageTextButtonStyle(
                        new SpriteDrawable(new Sprite(textureButtonCenter)),
                        new SpriteDrawable(new Sprite(textureButtonCenterHover)),
                        null, _assetManager.get("severina60.ttf", BitmapFont.class)));
        imageTextButtonContinue.setName("mainMenuContinueGame");
        // Second slot at y 588, just below the new-game button at 675.
        imageTextButtonContinue.setPosition(995, 588);


        imageTextButtonContinue.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {

                if(_gameManager.getGameProgress().getSettingsSoundOnOff())
                    soundClickSfx.play();
                // Добавлем эффект перехода на другую сцену
                addAction(Actions.parallel(
                        Actions.sequence(Actions.fadeOut(2f), Actions.run(new Runnable() {
                            public void run() {

                                // Tурим музыку(т к сейчас будет новый уровень)
                                _gameManager.setMusicOff();

                                // Загружаем игровую сессию
                                _gameManager.gameSessionLoad();

                                // Активируем сцену из игровой сессии
                                GameSession gs = _gameManager.getGameSession();
                                // The target scene comes from the loaded session, so
                                // gameSessionLoad has to run before getGameSession is read.
                                _gameManager.setActiveGameStage(gs.getGameScene(), getViewport(), getBatch());

                                // Предварительноосвобождаем звук
                                soundClickSfx.dispose();
                                // Освобождаем
                                dispose();

                            }
                        })),
                        Actions.sequence(
                                Actions.delay(0.8f),
                                Actions.run(new Runnable() {
                                    // Same two volume steps as the new-game button: 0.5 at 0.8 s,
                                    // then 0.2 at 1.4 s.
                                    public void run() {
                                        _gameManager.setMusicVolume(0.5f);
                                    }
                                }),
                                Actions.delay(0.6f),
                                Actions.run(new Runnable() {
                                    public void run() {
                                        _gameManager.setMusicVolume(0.2f);
                                    }
                                })
                        )));
            }
        });

        addActor(imageTextButtonContinue);

    }

    /**
     * Center-style button that opens the settings panel built by initGameMenu. It needs actors
     * named "SettingsMenuGroup" and "ShadowImageWrapper" on the stage; otherwise findActor returns
     * null and the next call on it throws.
     */
    private void setButtonSettings() {
        Texture textureButtonCenter = _assetManager.get("mainmenu/menu-btn-center.png", Texture.class);
        Texture textureButtonCenterHover = _assetManager.get("mainmenu/menu-btn-center-hover.png", Texture.class);
        // Настройки
        ImageTextButton imageTextButtonSettings = new ImageTextButton(_langBundle.get("mainMenuSettings"),
                new ImageTextButton.ImageTextButtonStyle(
                        new SpriteDrawable(new Sprite(textureButtonCenter)),
                        new SpriteDrawable(new Sprite(textureButtonCenterHover)),
                        null, _assetManager.get("severina60.ttf", BitmapFont.class)));
        imageTextButtonSettings.setName("mainMenuSettings");
        imageTextButtonSettings.setPosition(995, 500);

        // Добавляем обработчик клика по кнопке
        imageTextButtonSettings.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // The shadow's actions are cleared first to stop a running close animation, whose
                // final visible(false) would hide the shadow again after it fades in. The panel
                // then slides from above the screen to (0, 0) in 1 s.
                if(_gameManager.getGameProgress().getSettingsSoundOnOff())
                    soundClickSfx.play();

                // Посколько изначально все рисунки меню находятся
                // в группе, то чтобы получить меню настроек нужно
                // обратиться по имени к группе
                Group gameMenuGroup = (Group) getRoot().findActor("SettingsMenuGroup");
                // Затемнение фона тоже находим по имени
                Image imageShadow = (Image) getRoot().findActor("ShadowImageWrapper");
                // сбрасываем анимации затемнения
                imageShadow.clearActions();
                // плавное появление затемнения
                imageShadow.addAction(Actions.sequence(Actions.alpha(0), Actions.visible(true),
                                    Actions.fadeIn(1f)));

                // Выезд меню настроек на экран
                gameMenuGroup.addAction(Actions.moveTo(0, 0, 1f));
            }
        });

        addActor(imageTextButtonSettings);
    }

    /**
     * Center-style button that plays the click sound and asks the platform, through
     * Gdx.net.openURI, to open a fixed web address. The stage itself stays as it is.
     */
    private void setButtonVisitSite() {
        Texture textureButtonCenter = _assetManager.get("mainmenu/menu-btn-center.png", Texture.class);
        Texture textureButtonCenterHover = _assetManager.get("mainmenu/menu-btn-center-hover.png", Texture.class);

        // Visit site
        ImageTextButton imageTextButtonMapOfCastle = new ImageTextButton(_langBundle.get("mainMenuVisitSite"),
                new ImageTextButton.ImageTextButtonStyle(
                        new SpriteDrawable(new Sprite(textureButtonCenter)),
                        new SpriteDrawable(new Sprite(textureButtonCenterHover)),
                        null, _assetManager.get("severina60.ttf", BitmapFont.class)));
        imageTextButtonMapOfCastle.setName("mainMenuVisitSite");

        imageTextButtonMapOfCastle.setPosition(995, 413);

        imageTextButtonMapOfCastle.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if(_gameManager.getGameProgress().getSettingsSoundOnOff())
                    soundClickSfx.play();

                Gdx.net.openURI("http://studio.example/game/");
            }
        });

        addActor(imageTextButtonMapOfCastle);

    }

    /**
     * Center-style button that opens the achievements screen through the manager's
     * googlePlayServices object, without leaving the menu.
     */
    private void setButtonAchievements() {
        Texture textureButtonCenter = _assetManager.get("mainmenu/menu-btn-center.png", Texture.class);
        Texture textureButtonCenterHover = _assetManager.get("mainmenu/menu-btn-center-hover.png", Texture.class);

        // Достижения
        ImageTextButton imageTextBtnAchievements = new ImageTextButton(_langBundle.get("gameAchievementsTitle"),
                new ImageTextButton.ImageTextButtonStyle(
                        new SpriteDrawable(new Sprite(textureButtonCenter)),
                        new SpriteDrawable(new Sprite(textureButtonCenterHover)),
                        null, _assetManager.get("severina60.ttf", BitmapFont.class)));
        imageTextBtnAchievements.setName("mainMenuAchievements");

        // Fourth center slot, 87 units below the gallery slot at 413.
        imageTextBtnAchievements.setPosition(995, 326);

        imageTextBtnAchievements.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if(_gameManager.getGameProgress().getSettingsSoundOnOff())
                    soundClickSfx.play();

                // Any Exception from the call is caught, logged under the tag "exception", and
                // answered with a fixed message through the same services object. Throwables that
                // are not Exceptions still propagate.
                try {
                    _gameManager.googlePlayServices.showAchievementScreen();
                } catch(Exception e) {
                    Gdx.app.log("exception", e.toString());
                    _gameManager.googlePlayServices.showMessage("Google services недоступны!", 0);

                }
            }
        });

        addActor(imageTextBtnAchievements);

    }

    /**
     * Bottom-style button at y 185 that quits. Unlike the other buttons, it plays no click sound
     * and runs no fade.
     */
    private void setButtonExitToDesktop() {
        Texture textureButtonBottom = _assetManager.get("mainmenu/menu-btn-down.png", Texture.class);
        Texture textureButtonBottomHover = _assetManager.get("mainmenu/menu-btn-down-hover.png", Texture.class);
        // Выход
        ImageTextButton imageTextButtonExit = new ImageTextButton(_langBundle.get("mainMenuExit"),
                new ImageTextButton.ImageTextButtonStyle(
                        new SpriteDrawable(new Sprite(textureButtonBottom)),
                        new SpriteDrawable(new Sprite(textureButtonBottomHover)),
                        null, _assetManager.get("severina65.ttf", BitmapFont.class)));
        imageTextButtonExit.setName("mainMenuExit");
        // Mirrors the new-game padding, with 25 units below the caption instead of above it.
        imageTextButtonExit.padBottom(25);

        imageTextButtonExit.setPosition(990, 185);

        // Добавляем обработчик клика по кнопке
        imageTextButtonExit.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // Gdx.app.exit asks the backend to end the application once the current frame
                // completes, rather than stopping immediately.
                Gdx.app.exit();
            }
        });

        addActor(imageTextButtonExit);

    }

    /**
     * Makes the dark full-screen layer that appears behind the settings panel. A 20 by 20 pixmap
     * filled with black is turned into a texture, and the Image stretches it to screen size.
     */
    private void initShadow() {

        Pixmap pixmap = new Pixmap(20, 20, Pixmap.Format.RGBA8888);
        // Pixmap colour components range from 0 to 1, so an alpha of .6 lets 40% of the menu show
        // through the layer.
        pixmap.setColor(0, 0, 0, .6f);
        pixmap.fill();

        // The texture is built directly rather than through the asset manager, so
        // _assetManager.clear in the transitions does not unload it.
        Texture textureBackground01 = new Texture(pixmap);

        Image shadowImage = new Image(textureBackground01);
        // Starts hidden. The settings button and the back button change its visibility and alpha
        // through actions.
        shadowImage.setVisible(false);
        // Both settings handlers look the layer up by this exact name.
        shadowImage.setName("ShadowImageWrapper");
        shadowImage.setSize(_gameManager.getScreenWidth(), _gameManager.getScreenHeight());
        // As a touchable full-screen image, it catches touches meant for any actor added before it
        // while it is visible.
        addActor(shadowImage);

    }

    /**
     * Builds the settings panel as one Group so it can slide in and out as a unit. The group holds
     * a backing image, centered labels for the title, sound, language and authors, and a back
     * button, all named for lookup by the handlers. It starts above the top edge of the screen and
     * moves only through actions.
     */
    private void initGameMenu() {
        // Настройки текста будем сразу же получать с
        // помощью обращения к ресурсам файла настроек
        GameProgress gameProgress = _gameManager.getGameProgress();

        Texture textureBackground = _assetManager.get("gamemenu/background.png", Texture.class);
        Image imageBackground02 = new Image(textureBackground);
        // The backing is 1536 by 864 at (230, 115). These coordinates are relative to the group,
        // so the image rides along whenever the group moves.
        imageBackground02.setSize(1536, 864);
        imageBackground02.setPosition(230, 115);

        // ЛЕЙБЛЫ НАСТРОЕК

        // Заголовок
        Label labelTitle = new Label(_langBundle.get("mainMenuSettingsTitle"), new Label.LabelStyle(_assetManager.get("severina82.ttf", BitmapFont.class), Color.WHITE));

        // Название - звук
        Label labelSoundTitle = new Label(_langBundle.get("mainMenuSettingsSoundLevel"), new Label.LabelStyle(_assetManager.get("severina82.ttf", BitmapFont.class), Color.WHITE));

        // Звук - вкл/выкл
        Label labelSoundState = new Label(_langBundle.get("mainMenuSettingsSoundOn"), new Label.LabelStyle(_assetManager.get("severina82.ttf", BitmapFont.class), Color.WHITE));

        // Язык - название и само значение
        Label labelLangTitle = new Label(_langBundle.get("mainMenuSettingsLanguage"), new Label.LabelStyle(_assetManager.get("severina82.ttf", BitmapFont.class), Color.WHITE));
        // The shown language name is picked here from the stored setting, not from the bundle, so
        // updateSceneLanguage never rewrites it.
        String langString;
        if(gameProgress.getSettingsLang().equalsIgnoreCase("Russian"))
            langString = "Русский";
        else langString = "English";
        Label labelLang = new Label(langString, new Label.LabelStyle(_assetManager.get("severina82.ttf", BitmapFont.class), Color.WHITE));

        // Разрешение экрана - название и само значение
        Label labelScreenResolution = new Label(_langBundle.get("mainMenuSettingsScreenResolution"), new Label.LabelStyle(_assetManager.get("severina82.ttf", BitmapFont.class), Color.WHITE));

        // Установить полный экран - название и само значение
        Label labelFullScreen = new Label(_langBundle.get("mainMenuSettingsFullScreen"), new Label.LabelStyle(_assetManager.get("severina82.ttf", BitmapFont.class), Color.WHITE));

        // Авторы
        Label labelAuthors = new Label(_langBundle.get("mainMenuAuthors"), new Label.LabelStyle(_assetManager.get("severina82.ttf", BitmapFont.class), Color.WHITE));

        // -----------------------------------------------------------------------------------------

        labelTitle.setName("settingsLabelTitle");
        // The sound-state and language handlers below find their labels again by these names.
        labelSoundTitle.setName("settingsLabelSoundTitle");
        labelSoundState.setName("settingsLabelSoundState");
        labelLangTitle.setName("settingsLabelLanguageTitle");
        labelLang.setName("settingsLabelLanguage");
        labelScreenResolution.setName("settingsLabelResolution");
        labelFullScreen.setName("settingsLabelSetFullScreen");
        labelAuthors.setName("settingsLabelAuthors");

        // Ширина лейблов
        labelTitle.setWidth(1200);
        // Fixed widths of 1200 or 640, combined with Align.center, center each text inside a box.
        // The positions below therefore place the box corners, not the text edges.
        labelSoundTitle.setWidth(640);
        labelSoundState.setWidth(640);
        labelLangTitle.setWidth(640);
        labelLang.setWidth(640);
        labelScreenResolution.setWidth(640);
        labelFullScreen.setWidth(640);
        labelAuthors.setWidth(1200);

        // выравнивание лейблов
        labelTitle.setAlignment(Align.center);
        labelSoundTitle.setAlignment(Align.center);
        labelSoundState.setAlignment(Align.center);
        labelLangTitle.setAlignment(Align.center);
        labelLang.setAlignment(Align.center);
        labelScreenResolution.setAlignment(Align.center);
        labelFullScreen.setAlignment(Align.center);
        labelAuthors.setAlignment(Align.center);

        // позиционирование полей настроек
        labelTitle.setPosition(380, 820);
        // Title boxes start at x 380 and value boxes at x 1020. With 640-unit boxes, the spans
        // 380–1020 and 1020–1660 sit side by side without overlap.
        labelSoundTitle.setPosition(380, 705);
        labelSoundState.setPosition(1020,  705);
        labelLangTitle.setPosition(380, 600);
        labelLang.setPosition(1020, 600);
        labelAuthors.setPosition(380, 470);
        labelScreenResolution.setPosition(185, 470);
        labelFullScreen.setPosition(185, 320);

        //----------------------------------------------------------------------------------------------------------------
        // стиль кнопки ( у главной кнопки отличается шрифт)

        Texture textureButtonCenter = _assetManager.get("mainmenu/menu-btn-center.png", Texture.class);
        Texture textureButtonCenterHover = _assetManager.get("mainmenu/menu-btn-center-hover.png", Texture.class);

        ImageTextButton imageTextBtnBack = new ImageTextButton(_langBundle.get("mainMenuSettingsCancel"),
                new ImageTextButton.ImageTextButtonStyle(
                        new SpriteDrawable(new Sprite(textureButtonCenter)),
                        new SpriteDrawable(new Sprite(textureButtonCenterHover)),
                        null, _assetManager.get("severina78.ttf", BitmapFont.class)));
        imageTextBtnBack.setName("settingsImageBtnBack");

        // -----------------------------------------------------------------------------------------

        imageTextBtnBack.setSize(552, 106);
        // The back button is 552 by 106 at (1080, 192), in the group's own coordinates.
        imageTextBtnBack.setPosition(1080, 192);

        // создаем группу(актерскую, а не таблицу) чтобы управлять сразу же всем
        Group group = new Group();
        // setButtonSettings and the back-button handler find the group by this name.
        group.setName("SettingsMenuGroup");
        // теперь добавляем все картинки и надписи в группу
        group.addActor(imageBackground02);
        group.addActor(labelTitle);
        group.addActor(labelSoundTitle);
        group.addActor(labelSoundState);
        group.addActor(labelLangTitle);
        group.addActor(labelLang);
        group.addActor(labelAuthors);
        group.addActor(imageTextBtnBack);

        // Теперь устанавливаем стартовую позицию - за верхним краем экрана
        group.setPosition(0, _gameManager.getScreenHeight());

        // Leaves for the authors scene, using the same 2 s fade followed by disposal of the click
        // sound and the stage.
        labelAuthors.addListener(new ClickListener() {
            public void clicked(InputEvent event, float x, float y) {

                if(_gameManager.getGameProgress().getSettingsSoundOnOff())
                    soundClickSfx.play();

                // Добавлем эффект перехода на другую сцену
                addAction(Actions.sequence(Actions.fadeOut(2f), Actions.run(new Runnable() {
                    public void run() {
                        // Активируем игровую сцену
                        _gameManager.setActiveGameStage("AuthorsScene", getViewport(), getBatch());
                        // Предварительноосвобождаем звук
                        soundClickSfx.dispose();
                        // Освобождаем
                        dispose();

                    }
                })));
            }
        });
        labelSoundState.addListener(new ClickListener() {
            public void clicked(InputEvent event, float x, float y) {

                if(_gameManager.getGameProgress().getSettingsSoundOnOff())
                    soundClickSfx.play();

                // Picks the opposite of the current music state. If music is on, it is turned off
                // and the label gets the Off text; if it is off, it is turned on and the label
                // gets the On text.
                if(_gameManager.getSceneMusicIsOn()) {
                    _gameManager.setSceneMusicOnOff(false);
                    // Теперь изменяем надпись на "Выкл"
                    ((Label) getRoot().findActor("settingsLabelSoundState")).setText(_langBundle.get("mainMenuSettingsSoundOff"));
                } else {
                    _gameManager.setSceneMusicOnOff(true);
                    // Теперь изменяем надпись на установку "Вкл"
                    ((Label) getRoot().findActor("settingsLabelSoundState")).setText(_langBundle.get("mainMenuSettingsSoundOn"));
                }
            }
        });
        // Flips the stored language on each click. Only "Russian", compared case-insensitively,
        // switches to English; any other value switches to Russian.
        labelLang.addListener(new ClickListener() {
            public void clicked(InputEvent event, float x, float y) {

                if(_gameManager.getGameProgress().getSettingsSoundOnOff())
                    soundClickSfx.play();


                GameProgress gameProgress = _gameManager.getGameProgress();

                // Надпись с названием языка
                Label label = (Label) getRoot().findActor("settingsLabelLanguage");

                if(gameProgress.getSettingsLang().equalsIgnoreCase("Russian")) {
                    gameProgress.setSettingsLang("English");
                    label.setText("English");
                } else { // английский -> русский
                    gameProgress.setSettingsLang("Russian");
                    label.setText("Русский");
                }

                // Переобновляем данные о языке и интерфейсе
                _langBundle = _gameManager.getI18nBundle();
                updateSceneLanguage();

                // Saved last, so the stored language matches the refreshed captions.
                _gameManager.gameProgressSave();

            }
        });
        // Reverses the settings button. The shadow fades out over 1 s and is then hidden, while
        // the group slides back over 1 s to a y equal to the screen height.
        imageTextBtnBack.addListener(new ClickListener() {
            public void clicked(InputEvent event, float x, float y) {

                if(_gameManager.getGameProgress().getSettingsSoundOnOff())
                    soundClickSfx.play();

                // Находим по имени группу, где находятся все картинки и надписи меню настроек
                Group gameMenuGroup = (Group) getRoot().findActor("SettingsMenuGroup");
                // Также найдем затемнение фона
                Image imageShadow = (Image) getRoot().findActor("ShadowImageWrapper");
                // Сначала сбросим все анимации затемнения
                imageShadow.clearActions();
                // Теперь плавно спрячем затемнение
                imageShadow.addAction(Actions.sequence(Actions.fadeOut(1f), Actions.visible(false)));

                // Возвращаем группу за верхний край экрана
                gameMenuGroup.addAction(Actions.moveTo(0, _gameManager.getScreenHeight(), 1f));

            }
        });

        // Теперь все добавляем на сцену
        addActor(group);

    }

    /**
     * Re-reads six captions from _langBundle, finding each button by its actor name. Each button
     * must already be on the stage and be an ImageTextButton, or the cast or the setText call
     * throws.
     */
    private void updateSceneLanguage() {
        Group root = getRoot();
        // Главное окно
        ((ImageTextButton)root.findActor("mainMenuNewGame")).setText(_langBundle.get("mainMenuNewGame"));
        ((ImageTextButton)root.findActor("mainMenuContinueGame")).setText(_langBundle.get("mainMenuContinueGame"));
        ((ImageTextButton)root.findActor("mainMenuExit")).setText(_langBundle.get("mainMenuExit"));
        ((ImageTextButton)root.findActor("mainMenuCastleMap")).setText(_langBundle.get("mainMenuCatleMap"));
        ((ImageTextButton)root.findActor("mainMenuGallery")).setText(_langBundle.get("mainMenuGameGallery"));
        ((ImageTextButton)root.findActor("mainMenuAchievements")).setText(_langBundle.get("gameAchievementsTitle"));
    }

}
