/*
 * Builds a scene2d stage that shows a scrollable gallery of the game's scenes and endings. It
 * draws progress, translations, assets and music from the shared GameManager. The constructor only
 * queues fonts and textures on the shared AssetManager, so initScene must run after those loads
 * finish, because building the actors reads them back with AssetManager.get. initScene lays out
 * 324 scene thumbnails in rows of four and three rows of ending items inside a ScrollPane, adds a
 * full-screen ending image and a GallerySlider over it, and fades every top-level actor in. Clicks
 * on visited thumbnails open the slider, clicks on reached endings fade in the full-screen image,
 * and key releases either drive the open slider or return to the main menu.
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
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGeneratorLoader;
import com.badlogic.gdx.graphics.g2d.freetype.FreetypeFontLoader;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.I18NBundle;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.zalnolia.game.GameManager;
import com.zalnolia.game.GameProgress;

public class GameGallery extends Stage {

    public boolean init = false;
    /**
     * Set to true only at the end of initScene, once the actors exist and their fade-in has
     * started; nothing here resets it.
     */
    public boolean ready = false;
    /**
     * Duration in seconds for the initScene fade-in and for the ending image's fade to opaque; an
     * instance constant, not static.
     */
    public final float TIME_SCENE_FADE_IN = 1;
    /**
     * Duration in seconds for the full-screen ending image to fade back to transparent before it
     * is hidden.
     */
    public final float TIME_SCENE_FADE_OUT = 1;

    /**
     * Process-wide GameManager instance, which is the source of the other three fields and of
     * screen sizes, music and stage switching.
     */
    GameManager _gameManager;
    /**
     * Read for visited flags, death flags and the three ending flags; this class never writes to
     * it.
     */
    GameProgress _gameProgress;
    /**
     * Supplies the translated gallery title.
     */
    I18NBundle _l18nBundle;
    /**
     * Everything queued here is read back later by its key, so the keys in load and get calls must
     * match exactly.
     */
    AssetManager _assetManager;

    /**
     * Captures the shared singletons before calling initTextures, because initTextures and its
     * helpers read these fields. Loading is only queued, so the stage has no actors until
     * initScene runs.
     */
    public GameGallery(Viewport viewport, Batch batch) {
        super(viewport, batch);
        _gameManager = GameManager.getInstance();
        _gameProgress = _gameManager.getGameProgress();
        _l18nBundle = _gameManager.getI18nBundle();
        _assetManager = _gameManager.getAssetManager();
        initTextures();
    }

    /**
     * Builds the actors first so the loop below has something to fade. It requires every asset
     * queued by initTextures to be fully loaded, otherwise the AssetManager.get calls inside
     * throw.
     */
    public void initScene() {
        initSceneActions();

        // getActors returns only the root's direct children (scroll pane, ending image, slider).
        // Nested thumbnails fade through their parent's alpha instead of getting actions of their
        // own.
        for (Actor actor : this.getActors()) {
            // Alpha is zeroed before the action so each actor starts invisible on the first frame,
            // then reaches alpha 1 after TIME_SCENE_FADE_IN seconds.
            actor.getColor().a = 0;
            actor.addAction(Actions.fadeIn(TIME_SCENE_FADE_IN));
        }
        // Music changes to the MAP type only after the actors exist, and then the scene is flagged
        // ready.
        _gameManager.changeSceneMusic(GameManager.MusicTypes.MAP);
        ready = true;
    }

    /**
     * Called once from the constructor. It asks GameManager to set up scene music and then queues
     * fonts and textures; nothing here waits for loading to finish.
     */
    public void initTextures() {
        _gameManager.initSceneMusic();

        initSceneFonts();
        initSceneTextures();
    }

    /**
     * Registers the FreeType loaders and queues three bitmap fonts, all rasterised from the same
     * TTF file at sizes 38, 72 and 92 and limited to the one glyph set built below.
     */
    private void initSceneFonts() {
        // Fixed set of escaped characters that seeds the glyph list. Each font below gets only
        // these characters plus the two ranges appended next, so text using any other character
        // has no glyph.
        String RUS_ENG_CHARS = "\u3001\u3002\u4e00\u4e03\u4e07\u4e08\u4e09\u4e0a\u4e0b\u4e0d\u4e0e\u4e13\u4e14\u4e16\u4e1b\u4e1c\u4e1d\u4e22\u4e24\u4e25\u4e27\u4e2a\u4e2d\u4e30\u4e32\u4e34\u4e3a\u4e3b\u4e3d\u4e3e\u4e43\u4e45\u4e48\u4e4b\u4e4c\u4e4e\u4e50\u4e5f\u4e60\u4e66\u4e70\u4e71\u4e73\u4e86\u4e88\u4e89\u4e8b\u4e8c\u4e8e\u4e91\u4e92\u4e9a\u4e9b\u4ea1\u4ea4\u4eab\u4eae\u4eb2\u4eba\u4ec0\u4ec5\u4ec6\u4ec7\u4eca\u4ecd\u4ece\u4ed4\u4ed6\u4ed8\u4ee3\u4ee4\u4ee5\u4eec\u4ef6\u4efb\u4efd\u4eff\u4f01\u4f0a\u4f11\u4f19\u4f1a\u4f20\u4f24\u4f2a\u4f30\u4f34\u4f38\u4f3c\u4f46\u4f4d\u4f4f\u4f53\u4f55\u4f5b\u4f5c\u4f60\u4f63\u4f69\u4f6f\u4f73\u4f7f\u4f8d\u4f9b\u4f9d\u4fa0\u4fa5\u4fa7\u4fb5\u4fbf\u4fc4\u4fdd\u4fe1\u5012\u5019\u501f\u5026\u502a\u503c\u503e\u505a\u505c\u5065\u5076\u5077\u50a8\u50cf\u50f5\u5106\u513f\u5143\u5145\u5148\u5149\u514b\u5165\u5168\u516c\u5171\u5173\u5174\u5175\u5176\u5177\u517d\u5185\u518c\u518d\u5192\u5199\u519b\u51a0\u51a4\u51b0\u51b2\u51b3\u51b5\u51bb\u51c0\u51c6\u51c9\u51cc\u51e0\u51e1\u51f6\u51fa\u51fb\u5200\u5203\u5206\u5207\u5211\u5212\u5217\u5219\u521a\u5229\u522b\u5230\u5236\u5239\u523a\u523b\u524d\u5251\u5256\u5267\u5269\u526a\u5272\u529b\u529e\u529f\u52a0\u52a1\u52a3\u52a8\u52a9\u52aa\u52b1\u52b3\u52bf\u52c7\u52fe\u5305\u5315\u5316\u5319\u5320\u533a\u533b\u5341\u5347\u534a\u534e\u534f\u5355\u5356\u535a\u5360\u5367\u536b\u5370\u5371\u5373\u5374\u5377\u5385\u5386\u5389\u538b\u538c\u539a\u539f\u53a8\u53bb\u53c8\u53ca\u53cb\u53cc\u53cd\u53d1\u53d6\u53d7\u53d8\u53db\u53e3\u53e4\u53e6\u53ea\u53eb\u53ec\u53ef\u53f0\u53f3\u53f6\u53f7\u53f8\u53f9\u5403\u5404\u5408\u540a\u540c\u540d\u540e\u5410\u5411\u5413\u5417\u541b\u541e\u5426\u5427\u542c\u542f\u5434\u5435\u5438\u5439\u543e\u5440\u5446\u544a\u5458\u5462\u5466\u5468\u5473\u547c\u547d\u5480\u548c\u5492\u5499\u54ac\u54bd\u54c0\u54c1\u54c8\u54cd\u54ce\u54d7\u54e5\u54e6\u54e8\u54ea\u54ed\u54fc\u5524\u552c\u5546\u554a\u5565\u5578\u5582\u5584\u5589\u558a\u559c\u559d\u55a7\u55b7\u5632\u5634\u5668\u566c\u56bc\u56da\u56db\u56de\u56e0\u56e2\u56ed\u56f0\u56f4\u56fe\u5706\u5708\u5723\u5728\u5730\u573a\u573e\u574a\u574f\u5750\u5751\u5757\u575a\u575f\u5760\u5782\u5783\u578b\u57cb\u57ce\u57df\u5802\u5806\u5815\u5821\u5835\u5854\u585e\u5899\u589f\u58c1\u58eb\u58f0\u58f6\u5904\u5907\u590d\u5916\u591a\u591c\u591f\u5927\u5929\u592a\u592b\u592d\u592e\u5931\u5934\u5937\u5939\u5944\u5947\u5948\u594b\u594f\u5954\u5956\u5957\u5973\u5974\u5979\u597d\u5982\u5987\u5988\u5996\u5999\u599e\u59c6\u59cb\u59d3\u59e8\u59ff\u5a01\u5a03\u5a1c\u5a5a\u5b50\u5b54\u5b57\u5b58\u5b59\u5b62\u5b64\u5b66\u5b69\u5b6c\u5b81\u5b83\u5b88\u5b89\u5b8c\u5b98\u5b9a\u5b9d\u5b9e\u5ba3\u5ba4\u5bab\u5bb0\u5bb3\u5bb4\u5bb6\u5bb9\u5bbe\u5bbf\u5bc2\u5bc6\u5bcc\u5bdd\u5bdf\u5bf9\u5bfb\u5bfc\u5c01\u5c04\u5c06\u5c0a\u5c0f\u5c14\u5c16\u5c18\u5c1d\u5c31\u5c38\u5c3c\u5c3d\u5c3e\u5c40\u5c41\u5c42\u5c45\u5c48\u5c4b\u5c4f\u5c51\u5c55\u5c5e\u5c71\u5c81\u5ca9\u5d29\u5de5\u5de6\u5de7\u5de8\u5deb\u5dee\u5df1\u5df2\u5df4\u5e01\u5e02\u5e03\u5e08\u5e0c\u5e18\u5e26\u5e2e\u5e38\u5e3d\u5e55\u5e72\u5e73\u5e74\u5e76\u5e78\u5e7d\u5e7f\u5e86\u5e8a\u5e8f\u5e93\u5e94\u5e95\u5e97\u5e9c\u5e9e\u5e9f\u5ea6\u5ea7\u5ead\u5eca\u5f00\u5f02\u5f03\u5f04\u5f0f\u5f13\u5f15\u5f1f\u5f20\u5f25\u5f31\u5f39\u5f3a\u5f52\u5f53\u5f62\u5f71\u5f80\u5f81\u5f84\u5f85\u5f88\u5f92\u5f97\u5fa1\u5faa\u5fae\u5fb7\u5fc3\u5fc5\u5fcd\u5fd7\u5fd8\u5fd9\u5feb\u5ff5\u6000\u6001\u600e\u6012\u6015\u6016\u6025\u6027\u6028\u602a\u602f\u603b\u6050\u6062\u6064\u6069\u606d\u606f\u6070\u6076\u6084\u60a0\u60a8\u60ac\u60b4\u60c5\u60ca\u60d1\u60d5\u60dc\u60e7\u60ef\u60f3\u610f\u611a\u611f\u6124\u613f\u614c\u614e\u6162\u6170\u6194\u61c2\u61e6\u61f5\u620f\u6210\u6211\u6212\u6216\u6218\u621b\u6234\u6237\u623f\u6240\u6247\u624b\u624d\u624e\u6251\u6253\u6254\u625b\u626b\u626d\u626f\u6270\u627c\u627e\u627f\u6280\u6284\u628a\u6293\u6295\u6296\u6297\u6298\u629a\u62a1\u62a2\u62a4\u62a5\u62ab\u62ac\u62b1\u62b5\u62c4\u62c5\u62c9\u62cd\u62d0\u62d2\u62d4\u62d6\u62db\u62dc\u62e5\u62e6\u62e9\u62f3\u62fc\u62fd\u62ff\u6301\u6302\u6307\u6309\u6311\u6316\u631a\u6321\u6323\u6324\u6325\u6328\u633a\u6342\u6346\u6349\u6355\u635f\u6361\u636e\u6377\u6380\u6389\u638c\u638f\u6390\u6392\u63a0\u63a2\u63a5\u63a7\u63a8\u63a9\u63aa\u63b7\u63d0\u63d2\u63e1\u63f4\u641c\u642d\u6446\u6447\u644a\u6454\u6467\u6469\u6478\u6491\u6495\u649e\u64a4\u64ac\u64cd\u64e6\u652f\u6539\u653b\u653e\u653f\u6545\u6548\u654c\u654f\u6551\u6559\u6562\u6563\u656c\u6570\u6572\u6574\u6587\u6597\u6599\u659c\u65a5\u65a7\u65a9\u65ad\u65af\u65b0\u65b9\u65bd\u65c1\u65c5\u65cb\u65cf\u65e0\u65e5\u65e7\u65e9\u65f6\u65f7\u660e\u6613\u661f\u6620\u662f\u663e\u6643\u6655\u665a\u666e\u666f\u6676\u6682\u6697\u66b4\u66f2\u66f4\u66fe\u6700\u6709\u670b\u670d\u671b\u671d\u671f\u6728\u672a\u672b\u672c\u672f\u6735\u673a\u6740\u6742\u6746\u6750\u6756\u675f\u6760\u6761\u6765\u677e\u677f\u6781\u6784\u6797\u679c\u67aa\u67af\u67b6\u67c4\u67d0\u67dc\u67e5\u6805\u6807\u680f\u6811\u6837\u6838\u6839\u683c\u6848\u684c\u6863\u6876\u6881\u68a6\u68a7\u68af\u68c0\u68cb\u68fa\u6905\u690d\u697c\u6a21\u6a61\u6b21\u6b22\u6b27\u6b32\u6b49\u6b62\u6b63\u6b64\u6b65\u6b66\u6b79\u6b7b\u6b82\u6b86\u6b8b\u6bb5\u6bbf\u6bc1\u6bcf\u6bd2\u6bd4\u6bd5\u6bd9\u6beb\u6c11\u6c14\u6c34\u6c38\u6c42\u6c49\u6c61\u6c64\u6c89\u6c99\u6c9f\u6ca1\u6cb3\u6cbb\u6cbe\u6cbf\u6cc9\u6cd5\u6cdb\u6ce1\u6ce2\u6ce3\u6ce8\u6cea\u6d0b\u6d12\u6d1b\u6d1e\u6d3b\u6d3e\u6d41\u6d47\u6d51\u6d6a\u6d6e\u6d77\u6d88\u6d89\u6d8c\u6db2\u6de1\u6df1\u6df7\u6e05\u6e10\u6e23\u6e38\u6e6e\u6e83\u6e90\u6e9c\u6ed1\u6eda\u6ee1\u6ee9\u6ef4\u6f02\u6f14\u6f5c\u6fc0\u6fd2\u704c\u706b\u706d\u706f\u7070\u7075\u707c\u7089\u70b8\u70b9\u70bc\u70c2\u70c8\u70df\u70e4\u70e7\u70eb\u70ec\u70ed\u7126\u7130\u7136\u7167\u716e\u719f\u71c3\u71d5\u7206\u722c\u7231\u7235\u7237\u7247\u724c\u7259\u725b\u7262\u7269\u7272\u7279\u727a\u72ac\u72af\u72b6\u72c2\u72d7\u72ec\u72f1\u72f2\u730e\u731b\u731d\u7322\u732a\u7334\u7387\u738b\u73a9\u73b0\u73bb\u73e0\u7403\u7406\u7434\u7483\u74a7\u74f6\u751a\u751f\u7528\u7529\u7531\u7532\u7535\u7537\u754c\u7559\u758f\u7591\u7597\u75b2\u75bc\u75be\u75c5\u75c7\u75d5\u75db\u7626\u767d\u767e\u7684\u7687\u76ae\u76c6\u76ca\u76d1\u76d4\u76d6\u76d8\u76db\u76df\u76ee\u76f2\u76f4\u76f8\u76f9\u76fe\u7708\u770b\u771f\u7728\u773c\u7740\u7741\u775b\u7761\u7784\u778e\u7792\u77aa\u77ac\u77db\u77e5\u77ed\u77f3\u77ff\u7801\u780d\u7816\u7827\u7834\u7838\u7855\u786c\u786e\u788e\u789f\u78b0\u78c1\u78ca\u793a\u7956\u795d\u795e\u7965\u7981\u798f\u79bb\u79cd\u79d1\u79d2\u79d8\u79f0\u79fb\u7a00\u7a0b\u7a0d\u7a20\u7a33\u7a74\u7a76\u7a79\u7a7a\u7a7f\u7a81\u7a8d\u7a92\u7a96\u7a97\u7a9c\u7a9d\u7a9f\u7aa5\u7acb\u7ad6\u7ad9\u7adf\u7aef\u7af9\u7b11\u7b14\u7b1b\u7b28\u7b2c\u7b3c\u7b49\u7b4b\u7b54\u7b56\u7b80\u7b97\u7ba1\u7bad\u7bb1\u7c38\u7c4d\u7c73\u7c7b\u7c89\u7c98\u7cbe\u7cfb\u7d20\u7d22\u7d27\u7ea2\u7ea3\u7ea7\u7eb8\u7eb9\u7ebf\u7ec3\u7ec6\u7ec8\u7eca\u7ecf\u7ed1\u7ed3\u7ed5\u7ed9\u7edd\u7edf\u7ee7\u7eed\u7ef3\u7ef4\u7ef5\u7eff\u7f16\u7f1a\u7f1d\u7f20\u7f38\u7f3a\u7f50\u7f51\u7f62\u7f6a\u7f6e\u7f8e\u7f9e\u7fa4\u7fd4\u7fd8\u7ffb\u7ffc\u8001\u8003\u8005\u800c\u8017\u8033\u804a\u804c\u8054\u805a\u8089\u8098\u809a\u80a1\u80a4\u80a9\u80af\u80b4\u80ba\u80be\u80c3\u80c6\u80cc\u80d6\u80dc\u80f3\u80f8\u80fd\u810f\u8111\u8116\u811a\u8131\u8138\u8150\u8155\u8170\u8179\u817f\u8180\u818a\u819b\u819d\u81c2\u81ea\u81ed\u81f3\u81f4\u820c\u820d\u821e\u822a\u822c\u8239\u8272\u827a\u8292\u82af\u82b1\u82cf\u82d4\u82e5\u82f1\u830e\u8327\u8349\u8352\u8361\u8363\u8389\u83ab\u83b7\u83c7\u83dc\u840e\u8425\u8428\u843d\u8482\u849c\u84dd\u85cf\u85d3\u8611\u864e\u8650\u865a\u866b\u867d\u8680\u86cb\u86db\u8717\u8718\u8782\u878d\u87d1\u8815\u8822\u8840\u884c\u8863\u8868\u8869\u886b\u888b\u88ab\u88ad\u88c2\u88c5\u88c6\u88e4\u88f8\u88f9\u891b\u8934\u897f\u8981\u8986\u89c1\u89c2\u89c6\u89c9\u89d2\u89e3\u89e6\u8a00\u8b66\u8ba1\u8ba4\u8ba9\u8bad\u8bae\u8bb0\u8bb8\u8bbd\u8bbe\u8bbf\u8bc1\u8bc6\u8bd1\u8bd5\u8bdd\u8bde\u8be5\u8bed\u8bef\u8bf1\u8bf4\u8bf5\u8bf7\u8bfa\u8bfb\u8bfe\u8c01\u8c03\u8c08\u8c22\u8c28\u8c61\u8c6a\u8c8c\u8d1d\u8d1f\u8d22\u8d23\u8d25\u8d28\u8d34\u8d35\u8d39\u8d3c\u8d4b\u8d4c\u8d4f\u8d5a\u8d6b\u8d70\u8d76\u8d77\u8d81\u8d85\u8d8a\u8da3\u8db3\u8dc3\u8dcb\u8dcc\u8dd1\u8ddd\u8ddf\u8def\u8df3\u8e0f\u8e22\u8e29\u8e2a\u8e39\u8e44\u8e66\u8e7f\u8e81\u8eab\u8eb2\u8eba\u8f66\u8f68\u8f6c\u8f6e\u8f74\u8f7b\u8f88\u8f93\u8fa8\u8fb1\u8fb9\u8fc5\u8fc7\u8fc8\u8fce\u8fd0\u8fd1\u8fd4\u8fd8\u8fd9\u8fdb\u8fdc\u8fde\u8fdf\u8feb\u8ff0\u8ff7\u8ff9\u8ffd\u9000\u9001\u9003\u9009\u900f\u9010\u9014\u901a\u901f\u9020\u903c\u9042\u9047\u904d\u9053\u9057\u906d\u907f\u90a3\u90aa\u90bb\u90e8\u90fd\u914d\u9152\u9177\u9178\u9192\u91c7\u91ca\u91cc\u91cd\u91ce\u91cf\u91d1\u946b\u9489\u949f\u94a5\u94a9\u94ae\u94b1\u94bb\u94c0\u94c1\u94e0\u94f2\u94fa\u9500\u9501\u9505\u950b\u9519\u9524\u952f\u9547\u9556\u955c\u957f\u95e8\u95ea\u95ed\u95ee\u95ef\u95f4\u95f9\u961f\u9631\u9632\u9635\u963b\u9644\u9645\u9648\u964c\u964d\u9650\u9662\u9664\u9669\u966a\u9676\u9677\u968f\u9690\u9694\u96be\u96c4\u96c6\u96f7\u96fe\u9700\u970e\u971c\u9732\u9759\u975e\u9760\u9762\u9776\u97ad\u97f3\u9876\u987a\u987b\u987e\u987f\u9884\u9885\u9886\u9897\u9898\u98a0\u98a4\u98ce\u98d8\u98de\u98df\u9910\u996d\u996e\u9970\u9971\u9976\u997f\u9986\u9996\u9a6c\u9a8c\u9a91\u9aa8\u9ab7\u9ab8\u9ac5\u9ad8\u9b3c\u9b41\u9b42\u9b54\u9c7c\u9c81\u9c9c\u9ca8\u9ccd\u9e21\u9e23\u9ec4\u9ed1\u9ed8\u9f13\u9f20\u9f3b\u9f50\u9f7f\uff01\uff08\uff09\uff0c\uff1a\uff1f";

        // Appends code points 32 to 126, the printable ASCII range from space to tilde, which adds
        // 95 characters.
        for (int i = 32; i < 127; i++) {
            RUS_ENG_CHARS += (char) i;
        }

        // Appends code points 1024 to 1103 (U+0400 to U+044F), which adds 80 characters; the upper
        // bound is exclusive.
        for (int i = 1024; i < 1104; i++) {
            RUS_ENG_CHARS += (char) i;
        }
        // The internal resolver makes font paths resolve against the application's internal files.
        FileHandleResolver filehandleresolver = new InternalFileHandleResolver();
        // The generator loader must be registered as well, because FreetypeFontLoader relies on a
        // loaded FreeTypeFontGenerator for the font file.
        _assetManager.setLoader(FreeTypeFontGenerator.class, new FreeTypeFontGeneratorLoader(filehandleresolver));
        // Binds BitmapFont loading to FreeType only for keys ending in .ttf. Keys such as
        // roboto38.ttf are therefore just names, and the real file comes from fontFileName.
        _assetManager.setLoader(BitmapFont.class, ".ttf", new FreetypeFontLoader(filehandleresolver));
        FreetypeFontLoader.FreeTypeFontLoaderParameter roboto38Params = new FreetypeFontLoader.FreeTypeFontLoaderParameter();
        roboto38Params.fontFileName = "fonts/roboto-medium.ttf";
        roboto38Params.fontParameters.size = 38;
        roboto38Params.fontParameters.characters = RUS_ENG_CHARS;
        // Linear filtering on both minification and magnification smooths glyphs when the font is
        // drawn scaled.
        roboto38Params.fontParameters.minFilter = Texture.TextureFilter.Linear;
        roboto38Params.fontParameters.magFilter = Texture.TextureFilter.Linear;
        // Only queues the font; it is usable through get only after the manager has finished
        // loading.
        _assetManager.load("roboto38.ttf", BitmapFont.class, roboto38Params);

        FreetypeFontLoader.FreeTypeFontLoaderParameter severina72Params = new FreetypeFontLoader.FreeTypeFontLoaderParameter();
        severina72Params.fontFileName = "fonts/roboto-medium.ttf";
        severina72Params.fontParameters.size = 72;
        severina72Params.fontParameters.characters = RUS_ENG_CHARS;
        severina72Params.fontParameters.minFilter = Texture.TextureFilter.Linear;
        severina72Params.fontParameters.magFilter = Texture.TextureFilter.Linear;
        // severina72.ttf is the key the gallery title label reads in initSceneActions, so this
        // font must be loaded before initScene is called.
        _assetManager.load("severina72.ttf", BitmapFont.class, severina72Params);

        FreetypeFontLoader.FreeTypeFontLoaderParameter severina92Params = new FreetypeFontLoader.FreeTypeFontLoaderParameter();
        severina92Params.fontFileName = "fonts/roboto-medium.ttf";
        severina92Params.fontParameters.size = 92;
        severina92Params.fontParameters.characters = RUS_ENG_CHARS;
        severina92Params.fontParameters.minFilter = Texture.TextureFilter.Linear;
        severina92Params.fontParameters.magFilter = Texture.TextureFilter.Linear;
        // Largest size, 92, using the same file and glyph set as the two fonts above but its own
        // key.
        _assetManager.load("severina92.ttf", BitmapFont.class, severina92Params);
    }

    /**
     * Queues fixed interface and ending textures with one shared parameter, then queues scene
     * pictures only for visited scenes, so the number of loaded pictures grows with progress and
     * not with all 324 scenes.
     */
    private void initSceneTextures() {
        // One parameter object is shared by every load here; linear filtering smooths textures
        // drawn at other sizes.
        TextureLoader.TextureParameter textureParam = new TextureLoader.TextureParameter();
        textureParam.minFilter = Texture.TextureFilter.Linear;
        textureParam.magFilter = Texture.TextureFilter.Linear;

        _assetManager.load("castlemap/gallery_frame.png", Texture.class, textureParam);
        _assetManager.load("castlemap/gallery_frame_hover.png", Texture.class, textureParam);
        _assetManager.load("castlemap/skull_icon_big.png", Texture.class, textureParam);
        _assetManager.load("castlemap/location_icon_big.png", Texture.class, textureParam);
        _assetManager.load("gamegallery/black_point.png", Texture.class, textureParam);
        _assetManager.load("gamegallery/left.png", Texture.class, textureParam);
        _assetManager.load("gamegallery/left_shadow.png", Texture.class, textureParam);
        _assetManager.load("gamegallery/right.png", Texture.class, textureParam);
        _assetManager.load("gamegallery/right_shadow.png", Texture.class, textureParam);
        //load gallery endings images
        _assetManager.load("endings/G1.jpg", Texture.class, textureParam);
        _assetManager.load("endings/G2.jpg", Texture.class, textureParam);
        _assetManager.load("endings/G3.jpg", Texture.class, textureParam);
        _assetManager.load("endings/T1.jpg", Texture.class, textureParam);
        _assetManager.load("endings/T2.jpg", Texture.class, textureParam);
        _assetManager.load("endings/T3.jpg", Texture.class, textureParam);
        _assetManager.load("endings/U1.jpg", Texture.class, textureParam);
        _assetManager.load("endings/U2.jpg", Texture.class, textureParam);
        _assetManager.load("endings/U3.jpg", Texture.class, textureParam);

        //load gallery images for draw only visited scenes
        for (int i = 0; i <= 323; i++) {
            // Indices 0 through 323 cover 324 scenes, so visitedGameScenesArray needs at least 324
            // entries. %03d pads to three digits, so scene 7 becomes scenes/Scene-007.jpg and
            // scene 123 becomes scenes/Scene-123.jpg.
            if (_gameProgress.visitedGameScenesArray[i]) {
                _assetManager.load("scenes/Scene-" + String.format("%03d", i) + ".jpg", Texture.class, textureParam);
            }
        }
    }

    /**
     * Creates every actor and is called only by initScene, after loading. The final local actors
     * are captured by the anonymous listeners, so the slider and the big image are state shared
     * between the thumbnail, ending and key handlers.
     */
    private void initSceneActions() {
        ////////////////////////////////////////////////////////
        // Define gallery slider
        ////////////////////////////////////////////////////////
        final GallerySlider gallerySlider = new GallerySlider(_gameManager);
        // Starts hidden. The key handler reads getIsVisible to choose between slider navigation
        // and leaving the gallery.
        gallerySlider.setVisible(false);

        ////////////////////////////////////////////////////////
        // Define gallery big image, define click listener
        ////////////////////////////////////////////////////////
        final Image bigImage = new Image();
        // Covers the basic design size. It starts as transparent black and hidden, so it neither
        // draws nor receives touches until an ending is clicked.
        bigImage.setSize(GameManager.basicWidth, GameManager.basicHeight);
        bigImage.setColor(new Color(0.0f, 0.0f, 0.0f, 0.0f));
        bigImage.setVisible(false);

        bigImage.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // This listener is attached only to bigImage, so the cast to Image holds.
                Image parent = (Image) event.getListenerActor();
                // Any click on the shown image fades its tint to transparent black over
                // TIME_SCENE_FADE_OUT and then hides it, so the next show starts from transparent
                // again.
                parent.addAction(Actions.sequence(Actions.color(new Color(0.0f, 0.0f, 0.0f, 0.0f), TIME_SCENE_FADE_OUT), Actions.visible(false)));

            }
        });


        ////////////////////////////////////////////////////////
        // Define top group, with gallery title
        ////////////////////////////////////////////////////////
        final Group castleGroup = new Group();
        // Height of the scrolling content. Rows and the title are placed downward from this value,
        // so changing it shifts the thumbnail rows and title but not the ending rows, which use
        // fixed y values.
        final float scrollHeight = 24350f;
        // Content width equals the screen width, so the pane has nothing to scroll horizontally.
        castleGroup.setWidth(_gameManager.getScreenWidth());
        castleGroup.setHeight(scrollHeight);

        Label toplabel = new Label(_l18nBundle.get("gameGalleryTitle"), new Label.LabelStyle(_assetManager.get("severina72.ttf", BitmapFont.class), Color.WHITE));
        // The title sits at x 800, 100 units below the top of the content, which is y 24250.
        toplabel.setPosition(800, scrollHeight - 100);
        castleGroup.addActor(toplabel);


        ////////////////////////////////////////////////////////
        // Define gallery item click listener
        ////////////////////////////////////////////////////////
        ClickListener galleryItemClickListener = new ClickListener() {
            // One listener instance is shared by every visited thumbnail, and
            // event.getListenerActor tells them apart.
            @Override
            public void clicked(InputEvent event, float x, float y) {
                GalleryItem parent = (GalleryItem) event.getListenerActor();
                // Rechecks the visited flag even though only visited thumbnails are given this
                // listener.
                if (parent.getSceneVisited()) {
                    gallerySlider.showSlider(parent);
                } //show slider
            }
            @Override
            public void enter(InputEvent event, float x, float y, int pointer, Actor fromActor) {
                GalleryItem parent = (GalleryItem) event.getListenerActor();
                // Entering shows the item's frame and exiting hides it again, giving a hover
                // highlight only on items that carry this listener.
                parent.setFrameVisible(true);
            }

            @Override
            public void exit(InputEvent event, float x, float y, int pointer, Actor toActor) {
                GalleryItem parent = (GalleryItem) event.getListenerActor();
                parent.setFrameVisible(false);
            }
        };

        ////////////////////////////////////////////////////////
        // Define gallery final item click listener
        ////////////////////////////////////////////////////////
        ClickListener galleryItemFinalsClickListener = new ClickListener() {
            // Shared by all nine ending items. Unlike thumbnails, every ending item gets it
            // whether or not the ending was reached, so hover works on all of them while clicks
            // are gated by getSceneVisited.
            @Override
            public void clicked(InputEvent event, float x, float y) {
                GalleryItemFinalScenes parent = (GalleryItemFinalScenes) event.getListenerActor();
                if (parent.getSceneVisited()) {
                    // Reads endings/<item name>.jpg, so getItemName must yield one of the nine
                    // names queued in initSceneTextures or get throws. A new region and drawable
                    // are created on every click.
                    TextureRegion textureRegion = new TextureRegion(_assetManager.get("endings/" + parent.getItemName() + ".jpg", Texture.class));
                    TextureRegionDrawable textureRegionDraw = new TextureRegionDrawable(textureRegion);
                    bigImage.setDrawable(textureRegionDraw);
                    // Makes the image visible first, then tints it from its current colour to
                    // opaque white over TIME_SCENE_FADE_IN; a white tint draws the texture
                    // unaltered.
                    bigImage.addAction(Actions.sequence(Actions.visible(true), Actions.color(new Color(1.0f, 1.0f, 1.0f, 1.0f), TIME_SCENE_FADE_IN)));
                }
            }
            @Override
            public void enter(InputEvent event, float x, float y, int pointer, Actor fromActor) {
                GalleryItemFinalScenes parent = (GalleryItemFinalScenes) event.getListenerActor();
                parent.setFrameVisible(true);
            }

            @Override
            public void exit(InputEvent event, float x, float y, int pointer, Actor toActor) {
                GalleryItemFinalScenes parent = (GalleryItemFinalScenes) event.getListenerActor();
                parent.setFrameVisible(false);
            }
        };


        ////////////////////////////////////////////////////////
        // Fill top group with gallery frames, four per row
        ////////////////////////////////////////////////////////
        for (int i = 0, j = 1; i <= 323; i += 4, j++) {
            // i steps 0, 4, ..., 320 and j counts rows 1 to 81, so each pass fills one row with
            // scenes i to i+3 and the last row ends at scene 323. Row y is 24350 - 130 - j*263 -
            // (j-1)*25, a pitch of 288: row 1 is at 23957 and row 81 at 917, just above the first
            // ending row at 611. Columns sit at x 22.4, 496.8, 971.2 and 1445.6, which are 474.4
            // apart.
            GalleryItem picture01 = new GalleryItem(_assetManager, String.format("%03d", i + 0), _gameProgress.visitedGameScenesArray[i + 0], _gameProgress.isDeathScene(i + 0));
            picture01.setPosition(22.4f, scrollHeight - 130 - j * 263 - (j - 1) * 25);
            if (picture01.getSceneVisited()) {
                // Unvisited thumbnails are still added to the group but get no listener, so they
                // neither highlight nor open the slider.
                picture01.addListener(galleryItemClickListener);
            }
            castleGroup.addActor(picture01);

            GalleryItem picture02 = new GalleryItem(_assetManager, String.format("%03d", i + 1), _gameProgress.visitedGameScenesArray[i + 1], _gameProgress.isDeathScene(i + 1));
            picture02.setPosition(496.8f, scrollHeight - 130 - j * 263 - (j - 1) * 25);
            if (picture02.getSceneVisited()) {
                picture02.addListener(galleryItemClickListener);
            }
            castleGroup.addActor(picture02);

            GalleryItem picture03 = new GalleryItem(_assetManager, String.format("%03d", i + 2), _gameProgress.visitedGameScenesArray[i + 2], _gameProgress.isDeathScene(i + 2));
            picture03.setPosition(971.2f, scrollHeight - 130 - j * 263 - (j - 1) * 25);

            if (picture03.getSceneVisited()) {
                picture03.addListener(galleryItemClickListener);
            }
            castleGroup.addActor(picture03);

            GalleryItem picture04 = new GalleryItem(_assetManager, String.format("%03d", i + 3), _gameProgress.visitedGameScenesArray[i + 3], _gameProgress.isDeathScene(i + 3));
            picture04.setPosition(1445.6f, scrollHeight - 130 - j * 263 - (j - 1) * 25);
            if (picture04.getSceneVisited()) {
                picture04.addListener(galleryItemClickListener);
            }
            castleGroup.addActor(picture04);
        }

        ////////////////////////////////////////////////////////
        //    Define ending group
        ////////////////////////////////////////////////////////
        //hero seals
        GalleryItemFinalScenes hero01 = new GalleryItemFinalScenes(_assetManager,"Hero",1, _gameProgress.gotHeroEnding);
        // Builds three ending rows of three items, sharing x with the first three thumbnail
        // columns. The rows sit at y 611, 318 and 25, which are 293 apart. Each row passes numbers
        // 1 to 3 and a single progress flag shared by all three of its items.
        GalleryItemFinalScenes hero02 = new GalleryItemFinalScenes(_assetManager,"Hero",2, _gameProgress.gotHeroEnding);
        GalleryItemFinalScenes hero03 = new GalleryItemFinalScenes(_assetManager,"Hero",3, _gameProgress.gotHeroEnding);
        hero01.setPosition(22.4f, 611);
        hero02.setPosition(496.8f, 611);
        hero03.setPosition(971.2f, 611);
        castleGroup.addActor(hero01);
        castleGroup.addActor(hero02);
        castleGroup.addActor(hero03);
        hero01.addListener(galleryItemFinalsClickListener);
        hero02.addListener(galleryItemFinalsClickListener);
        hero03.addListener(galleryItemFinalsClickListener);

        //coward seals
        GalleryItemFinalScenes coward01 = new GalleryItemFinalScenes(_assetManager,"Coward",1, _gameProgress.gotCowardEnding);
        // Coward row at y 318; all three items are gated by gotCowardEnding.
        GalleryItemFinalScenes coward02 = new GalleryItemFinalScenes(_assetManager,"Coward",2, _gameProgress.gotCowardEnding);
        GalleryItemFinalScenes coward03 = new GalleryItemFinalScenes(_assetManager,"Coward",3, _gameProgress.gotCowardEnding);
        coward01.setPosition(22.4f, 318);
        coward02.setPosition(496.8f, 318);
        coward03.setPosition(971.2f, 318);
        castleGroup.addActor(coward01);
        castleGroup.addActor(coward02);
        castleGroup.addActor(coward03);
        coward01.addListener(galleryItemFinalsClickListener);
        coward02.addListener(galleryItemFinalsClickListener);
        coward03.addListener(galleryItemFinalsClickListener);

        //killer seals
        GalleryItemFinalScenes killer01 = new GalleryItemFinalScenes(_assetManager,"Killer",1, _gameProgress.gotKillerEnding);
        // Killer row at y 25, the lowest content in the group.
        GalleryItemFinalScenes killer02 = new GalleryItemFinalScenes(_assetManager,"Killer",2, _gameProgress.gotKillerEnding);
        GalleryItemFinalScenes killer03 = new GalleryItemFinalScenes(_assetManager,"Killer",3, _gameProgress.gotKillerEnding);
        killer01.setPosition(22.4f, 25);
        killer02.setPosition(496.8f, 25);
        killer03.setPosition(971.2f, 25);
        castleGroup.addActor(killer01);
        castleGroup.addActor(killer02);
        castleGroup.addActor(killer03);
        killer01.addListener(galleryItemFinalsClickListener);
        killer02.addListener(galleryItemFinalsClickListener);
        killer03.addListener(galleryItemFinalsClickListener);


        ////////////////////////////////////////////////////////
        // Add scroll pane with group and image
        ////////////////////////////////////////////////////////
        ScrollPane scrollPane = new ScrollPane(castleGroup);

        // The name lets the pane be found with findActor. Scroll bars stay shown instead of fading
        // out, and the pane covers the whole screen over the 24350-tall group.
        scrollPane.setName("TextScrollPane");
        scrollPane.setFadeScrollBars(false);
        scrollPane.setPosition(0, 0);
        scrollPane.setSize(_gameManager.getScreenWidth(), _gameManager.getScreenHeight());
        // Stage children draw in the order they are added and are hit-tested in reverse, so
        // bigImage, added after the pane, covers it and takes touches first while visible.
        this.addActor(scrollPane);
        this.addActor(bigImage);
        ////////////////////////////////////////////////////////
        // Add back button click listener
        ////////////////////////////////////////////////////////
        this.addListener(new InputListener() {
            // Sits on the stage root, which receives key events when no other actor holds keyboard
            // focus. It returns true for every key, marking each event handled.
            @Override
            public boolean keyUp(InputEvent event, int keycode) {
                // Back or Esc leaves the gallery only while the slider is hidden. While the slider
                // is open, they are swallowed here.
                if ((keycode == Input.Keys.BACK || keycode == Input.Keys.ESCAPE) && !gallerySlider.getIsVisible()) {
                    // Hands this stage's viewport and batch to GameManager along with the menu
                    // stage name.
                    _gameManager.setActiveGameStage("MainGameMenu", getViewport(), getBatch());
                }
                if (keycode == Input.Keys.LEFT && gallerySlider.getIsVisible()) {
                    // Left passes 0 and right passes 1 to changeGalleryPicture, only while the
                    // slider is visible; otherwise arrow keys do nothing.
                    gallerySlider.changeGalleryPicture(0);
                }
                if (keycode == Input.Keys.RIGHT && gallerySlider.getIsVisible()) {
                    gallerySlider.changeGalleryPicture(1);
                }
                return true;
            }
        });
        // Added last, so it draws above the scroll pane and the ending image and is hit-tested
        // before them.
        this.addActor(gallerySlider);
    }
}
