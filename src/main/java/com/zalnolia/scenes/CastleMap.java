/*
 * Builds the castle map screen as a scene2d Stage in two phases. Construction sets up scene music
 * through the game manager and queues a 72-pixel FreeType font plus the map, icon and
 * visited-scene textures on the AssetManager. initScene, run once those loads finish, fetches the
 * assets with get, which throws for anything still pending. initSceneActions places one
 * CastleMapPoint per scene index 0 to 323 on a 3840-unit background group, picks each point's type
 * from GameProgress.visitedGameScenesArray, wraps the group in a screen-sized ScrollPane and
 * overlays a shadowed visited-count label. A root key listener opens the MainGameMenu stage or
 * rescales the map group, and initScene fades every top-level actor in before setting ready.
 */
package com.zalnolia.scenes;

import com.badlogic.gdx.Gdx;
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
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.utils.I18NBundle;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.zalnolia.game.GameManager;
import com.zalnolia.game.GameProgress;

/**
 * A Stage whose content is built in two steps. The constructor only queues assets, and initScene,
 * called once those assets are loaded, creates the actors. Every collaborator comes from the
 * GameManager singleton, so this stage shares its asset manager, progress data and localisation
 * bundle with the rest of the game rather than owning them.
 */
public class CastleMap extends Stage {

    /**
     * Duration in seconds of the alpha tween that initScene attaches to each top-level actor. With
     * 1f, an actor starting at alpha 0 reaches 0.5 after half a second. Being an instance field
     * rather than static, each CastleMap carries its own copy.
     */
    public final float TIME_SCENE_FADE_IN = 1f;
    public final float TIME_SCENE_FADE_OUT = 1f;
    public boolean init = false;
    /**
     * Set to true only as the last step of initScene, after the actors exist and their fade-in
     * actions are attached. Nothing here resets it, so it stays true for the life of this
     * instance.
     */
    public boolean ready = false;


    /**
     * Shared game services, all copied from GameManager.getInstance() in the constructor before
     * initTextures runs. Every later method reads them through these fields, so they must be
     * assigned first.
     */
    GameManager _gameManager;
    GameProgress _gameProgress;
    I18NBundle _l18nBundle;
    AssetManager _assetManager;




    /**
     * Receives the viewport and batch from the caller instead of creating them. The map pane is
     * sized from the game manager's screen dimensions, not from this viewport. Construction ends
     * by queuing assets but creates no actors, so a freshly built CastleMap draws nothing until
     * initScene is called.
     */
    public CastleMap(Viewport viewport, Batch batch)
    {
        // Stage's two-argument constructor uses the given batch without taking ownership of it, so
        // disposing this stage leaves the shared batch usable by other stages.
        super(viewport, batch);
        _gameManager = GameManager.getInstance();
        _gameProgress = _gameManager.getGameProgress();
        _l18nBundle = _gameManager.getI18nBundle();
        _assetManager = _gameManager.getAssetManager();
        // Called last because initTextures and the helpers behind it dereference _gameManager,
        // _gameProgress and _assetManager. Moving it above the assignments would throw a
        // NullPointerException.
        initTextures();
    }

    /**
     * Public entry that prepares everything initScene later needs: scene music through the game
     * manager, then the font, then the textures. AssetManager.load only enqueues work, so when
     * this returns the assets are not yet usable. The caller must drive the manager, through
     * update or finishLoading, until the queue is done before calling initScene.
     */
    public void initTextures()
    {
        // Music setup is handed to GameManager before any asset is queued here. The switch to the
        // map track happens later, in initScene.
        _gameManager.initSceneMusic();
        initSceneFonts();
        initSceneTextures();
    }

    /**
     * Queues one BitmapFont, generated from a TrueType file at load time and registered under the
     * key severina72.ttf, which initSceneActions reads back for both count labels. Only the
     * characters collected in RUS_ENG_CHARS get glyphs, so the font has no glyph for any other
     * character used in label text.
     */
    private void initSceneFonts()
    {
        //шрифты
        String RUS_ENG_CHARS = "\u3001\u3002\u4e00\u4e03\u4e07\u4e08\u4e09\u4e0a\u4e0b\u4e0d\u4e0e\u4e13\u4e14\u4e16\u4e1b\u4e1c\u4e1d\u4e22\u4e24\u4e25\u4e27\u4e2a\u4e2d\u4e30\u4e32\u4e34\u4e3a\u4e3b\u4e3d\u4e3e\u4e43\u4e45\u4e48\u4e4b\u4e4c\u4e4e\u4e50\u4e5f\u4e60\u4e66\u4e70\u4e71\u4e73\u4e86\u4e88\u4e89\u4e8b\u4e8c\u4e8e\u4e91\u4e92\u4e9a\u4e9b\u4ea1\u4ea4\u4eab\u4eae\u4eb2\u4eba\u4ec0\u4ec5\u4ec6\u4ec7\u4eca\u4ecd\u4ece\u4ed4\u4ed6\u4ed8\u4ee3\u4ee4\u4ee5\u4eec\u4ef6\u4efb\u4efd\u4eff\u4f01\u4f0a\u4f11\u4f19\u4f1a\u4f20\u4f24\u4f2a\u4f30\u4f34\u4f38\u4f3c\u4f46\u4f4d\u4f4f\u4f53\u4f55\u4f5b\u4f5c\u4f60\u4f63\u4f69\u4f6f\u4f73\u4f7f\u4f8d\u4f9b\u4f9d\u4fa0\u4fa5\u4fa7\u4fb5\u4fbf\u4fc4\u4fdd\u4fe1\u5012\u5019\u501f\u5026\u502a\u503c\u503e\u505a\u505c\u5065\u5076\u5077\u50a8\u50cf\u50f5\u5106\u513f\u5143\u5145\u5148\u5149\u514b\u5165\u5168\u516c\u5171\u5173\u5174\u5175\u5176\u5177\u517d\u5185\u518c\u518d\u5192\u5199\u519b\u51a0\u51a4\u51b0\u51b2\u51b3\u51b5\u51bb\u51c0\u51c6\u51c9\u51cc\u51e0\u51e1\u51f6\u51fa\u51fb\u5200\u5203\u5206\u5207\u5211\u5212\u5217\u5219\u521a\u5229\u522b\u5230\u5236\u5239\u523a\u523b\u524d\u5251\u5256\u5267\u5269\u526a\u5272\u529b\u529e\u529f\u52a0\u52a1\u52a3\u52a8\u52a9\u52aa\u52b1\u52b3\u52bf\u52c7\u52fe\u5305\u5315\u5316\u5319\u5320\u533a\u533b\u5341\u5347\u534a\u534e\u534f\u5355\u5356\u535a\u5360\u5367\u536b\u5370\u5371\u5373\u5374\u5377\u5385\u5386\u5389\u538b\u538c\u539a\u539f\u53a8\u53bb\u53c8\u53ca\u53cb\u53cc\u53cd\u53d1\u53d6\u53d7\u53d8\u53db\u53e3\u53e4\u53e6\u53ea\u53eb\u53ec\u53ef\u53f0\u53f3\u53f6\u53f7\u53f8\u53f9\u5403\u5404\u5408\u540a\u540c\u540d\u540e\u5410\u5411\u5413\u5417\u541b\u541e\u5426\u5427\u542c\u542f\u5434\u5435\u5438\u5439\u543e\u5440\u5446\u544a\u5458\u5462\u5466\u5468\u5473\u547c\u547d\u5480\u548c\u5492\u5499\u54ac\u54bd\u54c0\u54c1\u54c8\u54cd\u54ce\u54d7\u54e5\u54e6\u54e8\u54ea\u54ed\u54fc\u5524\u552c\u5546\u554a\u5565\u5578\u5582\u5584\u5589\u558a\u559c\u559d\u55a7\u55b7\u5632\u5634\u5668\u566c\u56bc\u56da\u56db\u56de\u56e0\u56e2\u56ed\u56f0\u56f4\u56fe\u5706\u5708\u5723\u5728\u5730\u573a\u573e\u574a\u574f\u5750\u5751\u5757\u575a\u575f\u5760\u5782\u5783\u578b\u57cb\u57ce\u57df\u5802\u5806\u5815\u5821\u5835\u5854\u585e\u5899\u589f\u58c1\u58eb\u58f0\u58f6\u5904\u5907\u590d\u5916\u591a\u591c\u591f\u5927\u5929\u592a\u592b\u592d\u592e\u5931\u5934\u5937\u5939\u5944\u5947\u5948\u594b\u594f\u5954\u5956\u5957\u5973\u5974\u5979\u597d\u5982\u5987\u5988\u5996\u5999\u599e\u59c6\u59cb\u59d3\u59e8\u59ff\u5a01\u5a03\u5a1c\u5a5a\u5b50\u5b54\u5b57\u5b58\u5b59\u5b62\u5b64\u5b66\u5b69\u5b6c\u5b81\u5b83\u5b88\u5b89\u5b8c\u5b98\u5b9a\u5b9d\u5b9e\u5ba3\u5ba4\u5bab\u5bb0\u5bb3\u5bb4\u5bb6\u5bb9\u5bbe\u5bbf\u5bc2\u5bc6\u5bcc\u5bdd\u5bdf\u5bf9\u5bfb\u5bfc\u5c01\u5c04\u5c06\u5c0a\u5c0f\u5c14\u5c16\u5c18\u5c1d\u5c31\u5c38\u5c3c\u5c3d\u5c3e\u5c40\u5c41\u5c42\u5c45\u5c48\u5c4b\u5c4f\u5c51\u5c55\u5c5e\u5c71\u5c81\u5ca9\u5d29\u5de5\u5de6\u5de7\u5de8\u5deb\u5dee\u5df1\u5df2\u5df4\u5e01\u5e02\u5e03\u5e08\u5e0c\u5e18\u5e26\u5e2e\u5e38\u5e3d\u5e55\u5e72\u5e73\u5e74\u5e76\u5e78\u5e7d\u5e7f\u5e86\u5e8a\u5e8f\u5e93\u5e94\u5e95\u5e97\u5e9c\u5e9e\u5e9f\u5ea6\u5ea7\u5ead\u5eca\u5f00\u5f02\u5f03\u5f04\u5f0f\u5f13\u5f15\u5f1f\u5f20\u5f25\u5f31\u5f39\u5f3a\u5f52\u5f53\u5f62\u5f71\u5f80\u5f81\u5f84\u5f85\u5f88\u5f92\u5f97\u5fa1\u5faa\u5fae\u5fb7\u5fc3\u5fc5\u5fcd\u5fd7\u5fd8\u5fd9\u5feb\u5ff5\u6000\u6001\u600e\u6012\u6015\u6016\u6025\u6027\u6028\u602a\u602f\u603b\u6050\u6062\u6064\u6069\u606d\u606f\u6070\u6076\u6084\u60a0\u60a8\u60ac\u60b4\u60c5\u60ca\u60d1\u60d5\u60dc\u60e7\u60ef\u60f3\u610f\u611a\u611f\u6124\u613f\u614c\u614e\u6162\u6170\u6194\u61c2\u61e6\u61f5\u620f\u6210\u6211\u6212\u6216\u6218\u621b\u6234\u6237\u623f\u6240\u6247\u624b\u624d\u624e\u6251\u6253\u6254\u625b\u626b\u626d\u626f\u6270\u627c\u627e\u627f\u6280\u6284\u628a\u6293\u6295\u6296\u6297\u6298\u629a\u62a1\u62a2\u62a4\u62a5\u62ab\u62ac\u62b1\u62b5\u62c4\u62c5\u62c9\u62cd\u62d0\u62d2\u62d4\u62d6\u62db\u62dc\u62e5\u62e6\u62e9\u62f3\u62fc\u62fd\u62ff\u6301\u6302\u6307\u6309\u6311\u6316\u631a\u6321\u6323\u6324\u6325\u6328\u633a\u6342\u6346\u6349\u6355\u635f\u6361\u636e\u6377\u6380\u6389\u638c\u638f\u6390\u6392\u63a0\u63a2\u63a5\u63a7\u63a8\u63a9\u63aa\u63b7\u63d0\u63d2\u63e1\u63f4\u641c\u642d\u6446\u6447\u644a\u6454\u6467\u6469\u6478\u6491\u6495\u649e\u64a4\u64ac\u64cd\u64e6\u652f\u6539\u653b\u653e\u653f\u6545\u6548\u654c\u654f\u6551\u6559\u6562\u6563\u656c\u6570\u6572\u6574\u6587\u6597\u6599\u659c\u65a5\u65a7\u65a9\u65ad\u65af\u65b0\u65b9\u65bd\u65c1\u65c5\u65cb\u65cf\u65e0\u65e5\u65e7\u65e9\u65f6\u65f7\u660e\u6613\u661f\u6620\u662f\u663e\u6643\u6655\u665a\u666e\u666f\u6676\u6682\u6697\u66b4\u66f2\u66f4\u66fe\u6700\u6709\u670b\u670d\u671b\u671d\u671f\u6728\u672a\u672b\u672c\u672f\u6735\u673a\u6740\u6742\u6746\u6750\u6756\u675f\u6760\u6761\u6765\u677e\u677f\u6781\u6784\u6797\u679c\u67aa\u67af\u67b6\u67c4\u67d0\u67dc\u67e5\u6805\u6807\u680f\u6811\u6837\u6838\u6839\u683c\u6848\u684c\u6863\u6876\u6881\u68a6\u68a7\u68af\u68c0\u68cb\u68fa\u6905\u690d\u697c\u6a21\u6a61\u6b21\u6b22\u6b27\u6b32\u6b49\u6b62\u6b63\u6b64\u6b65\u6b66\u6b79\u6b7b\u6b82\u6b86\u6b8b\u6bb5\u6bbf\u6bc1\u6bcf\u6bd2\u6bd4\u6bd5\u6bd9\u6beb\u6c11\u6c14\u6c34\u6c38\u6c42\u6c49\u6c61\u6c64\u6c89\u6c99\u6c9f\u6ca1\u6cb3\u6cbb\u6cbe\u6cbf\u6cc9\u6cd5\u6cdb\u6ce1\u6ce2\u6ce3\u6ce8\u6cea\u6d0b\u6d12\u6d1b\u6d1e\u6d3b\u6d3e\u6d41\u6d47\u6d51\u6d6a\u6d6e\u6d77\u6d88\u6d89\u6d8c\u6db2\u6de1\u6df1\u6df7\u6e05\u6e10\u6e23\u6e38\u6e6e\u6e83\u6e90\u6e9c\u6ed1\u6eda\u6ee1\u6ee9\u6ef4\u6f02\u6f14\u6f5c\u6fc0\u6fd2\u704c\u706b\u706d\u706f\u7070\u7075\u707c\u7089\u70b8\u70b9\u70bc\u70c2\u70c8\u70df\u70e4\u70e7\u70eb\u70ec\u70ed\u7126\u7130\u7136\u7167\u716e\u719f\u71c3\u71d5\u7206\u722c\u7231\u7235\u7237\u7247\u724c\u7259\u725b\u7262\u7269\u7272\u7279\u727a\u72ac\u72af\u72b6\u72c2\u72d7\u72ec\u72f1\u72f2\u730e\u731b\u731d\u7322\u732a\u7334\u7387\u738b\u73a9\u73b0\u73bb\u73e0\u7403\u7406\u7434\u7483\u74a7\u74f6\u751a\u751f\u7528\u7529\u7531\u7532\u7535\u7537\u754c\u7559\u758f\u7591\u7597\u75b2\u75bc\u75be\u75c5\u75c7\u75d5\u75db\u7626\u767d\u767e\u7684\u7687\u76ae\u76c6\u76ca\u76d1\u76d4\u76d6\u76d8\u76db\u76df\u76ee\u76f2\u76f4\u76f8\u76f9\u76fe\u7708\u770b\u771f\u7728\u773c\u7740\u7741\u775b\u7761\u7784\u778e\u7792\u77aa\u77ac\u77db\u77e5\u77ed\u77f3\u77ff\u7801\u780d\u7816\u7827\u7834\u7838\u7855\u786c\u786e\u788e\u789f\u78b0\u78c1\u78ca\u793a\u7956\u795d\u795e\u7965\u7981\u798f\u79bb\u79cd\u79d1\u79d2\u79d8\u79f0\u79fb\u7a00\u7a0b\u7a0d\u7a20\u7a33\u7a74\u7a76\u7a79\u7a7a\u7a7f\u7a81\u7a8d\u7a92\u7a96\u7a97\u7a9c\u7a9d\u7a9f\u7aa5\u7acb\u7ad6\u7ad9\u7adf\u7aef\u7af9\u7b11\u7b14\u7b1b\u7b28\u7b2c\u7b3c\u7b49\u7b4b\u7b54\u7b56\u7b80\u7b97\u7ba1\u7bad\u7bb1\u7c38\u7c4d\u7c73\u7c7b\u7c89\u7c98\u7cbe\u7cfb\u7d20\u7d22\u7d27\u7ea2\u7ea3\u7ea7\u7eb8\u7eb9\u7ebf\u7ec3\u7ec6\u7ec8\u7eca\u7ecf\u7ed1\u7ed3\u7ed5\u7ed9\u7edd\u7edf\u7ee7\u7eed\u7ef3\u7ef4\u7ef5\u7eff\u7f16\u7f1a\u7f1d\u7f20\u7f38\u7f3a\u7f50\u7f51\u7f62\u7f6a\u7f6e\u7f8e\u7f9e\u7fa4\u7fd4\u7fd8\u7ffb\u7ffc\u8001\u8003\u8005\u800c\u8017\u8033\u804a\u804c\u8054\u805a\u8089\u8098\u809a\u80a1\u80a4\u80a9\u80af\u80b4\u80ba\u80be\u80c3\u80c6\u80cc\u80d6\u80dc\u80f3\u80f8\u80fd\u810f\u8111\u8116\u811a\u8131\u8138\u8150\u8155\u8170\u8179\u817f\u8180\u818a\u819b\u819d\u81c2\u81ea\u81ed\u81f3\u81f4\u820c\u820d\u821e\u822a\u822c\u8239\u8272\u827a\u8292\u82af\u82b1\u82cf\u82d4\u82e5\u82f1\u830e\u8327\u8349\u8352\u8361\u8363\u8389\u83ab\u83b7\u83c7\u83dc\u840e\u8425\u8428\u843d\u8482\u849c\u84dd\u85cf\u85d3\u8611\u864e\u8650\u865a\u866b\u867d\u8680\u86cb\u86db\u8717\u8718\u8782\u878d\u87d1\u8815\u8822\u8840\u884c\u8863\u8868\u8869\u886b\u888b\u88ab\u88ad\u88c2\u88c5\u88c6\u88e4\u88f8\u88f9\u891b\u8934\u897f\u8981\u8986\u89c1\u89c2\u89c6\u89c9\u89d2\u89e3\u89e6\u8a00\u8b66\u8ba1\u8ba4\u8ba9\u8bad\u8bae\u8bb0\u8bb8\u8bbd\u8bbe\u8bbf\u8bc1\u8bc6\u8bd1\u8bd5\u8bdd\u8bde\u8be5\u8bed\u8bef\u8bf1\u8bf4\u8bf5\u8bf7\u8bfa\u8bfb\u8bfe\u8c01\u8c03\u8c08\u8c22\u8c28\u8c61\u8c6a\u8c8c\u8d1d\u8d1f\u8d22\u8d23\u8d25\u8d28\u8d34\u8d35\u8d39\u8d3c\u8d4b\u8d4c\u8d4f\u8d5a\u8d6b\u8d70\u8d76\u8d77\u8d81\u8d85\u8d8a\u8da3\u8db3\u8dc3\u8dcb\u8dcc\u8dd1\u8ddd\u8ddf\u8def\u8df3\u8e0f\u8e22\u8e29\u8e2a\u8e39\u8e44\u8e66\u8e7f\u8e81\u8eab\u8eb2\u8eba\u8f66\u8f68\u8f6c\u8f6e\u8f74\u8f7b\u8f88\u8f93\u8fa8\u8fb1\u8fb9\u8fc5\u8fc7\u8fc8\u8fce\u8fd0\u8fd1\u8fd4\u8fd8\u8fd9\u8fdb\u8fdc\u8fde\u8fdf\u8feb\u8ff0\u8ff7\u8ff9\u8ffd\u9000\u9001\u9003\u9009\u900f\u9010\u9014\u901a\u901f\u9020\u903c\u9042\u9047\u904d\u9053\u9057\u906d\u907f\u90a3\u90aa\u90bb\u90e8\u90fd\u914d\u9152\u9177\u9178\u9192\u91c7\u91ca\u91cc\u91cd\u91ce\u91cf\u91d1\u946b\u9489\u949f\u94a5\u94a9\u94ae\u94b1\u94bb\u94c0\u94c1\u94e0\u94f2\u94fa\u9500\u9501\u9505\u950b\u9519\u9524\u952f\u9547\u9556\u955c\u957f\u95e8\u95ea\u95ed\u95ee\u95ef\u95f4\u95f9\u961f\u9631\u9632\u9635\u963b\u9644\u9645\u9648\u964c\u964d\u9650\u9662\u9664\u9669\u966a\u9676\u9677\u968f\u9690\u9694\u96be\u96c4\u96c6\u96f7\u96fe\u9700\u970e\u971c\u9732\u9759\u975e\u9760\u9762\u9776\u97ad\u97f3\u9876\u987a\u987b\u987e\u987f\u9884\u9885\u9886\u9897\u9898\u98a0\u98a4\u98ce\u98d8\u98de\u98df\u9910\u996d\u996e\u9970\u9971\u9976\u997f\u9986\u9996\u9a6c\u9a8c\u9a91\u9aa8\u9ab7\u9ab8\u9ac5\u9ad8\u9b3c\u9b41\u9b42\u9b54\u9c7c\u9c81\u9c9c\u9ca8\u9ccd\u9e21\u9e23\u9ec4\u9ed1\u9ed8\u9f13\u9f20\u9f3b\u9f50\u9f7f\uff01\uff08\uff09\uff0c\uff1a\uff1f";

        // Extends the escaped literal above with every code point from 0x20 up to but not
        // including 0x7F, the 95 printable ASCII characters with space included. For example, code
        // 0x41 appends 'A'.
        for (int code = 0x0020; code < 0x007f; code++) {
            RUS_ENG_CHARS += (char) code;
        }
        // Then appends 0x400 through 0x44F, 80 code points from the Unicode Cyrillic block.
        // Together the two loops add 95 + 80 = 175 characters after the literal.
        for (int code = 0x0400; code < 0x0450; code++) {
            RUS_ENG_CHARS += (char) code;
        }

        // InternalFileHandleResolver resolves paths against the application's internal assets, so
        // the font file named in fontFileName is read from there.
        FileHandleResolver resolver = new InternalFileHandleResolver();
        // The font loader asks the manager for a FreeTypeFontGenerator as a dependency of each
        // font. Without this registration, loading the font would fail for lack of a loader for
        // that dependency.
        _assetManager.setLoader(FreeTypeFontGenerator.class, new FreeTypeFontGeneratorLoader(resolver));
        // This loader is bound to the .ttf suffix only. A BitmapFont asset whose name ends in
        // .ttf, like severina72.ttf below, is generated through FreeType, while other BitmapFont
        // names keep the manager's default loader.
        _assetManager.setLoader(BitmapFont.class, ".ttf", new FreetypeFontLoader(resolver));

        // The loader parameters carry both which file to rasterize and how. The asset key passed
        // to load is only a lookup name, so the key and the file path can differ.
        FreetypeFontLoader.FreeTypeFontLoaderParameter severina72Params = new FreetypeFontLoader.FreeTypeFontLoaderParameter();
        // This is the real TrueType source. The generated font still lives in the manager under
        // severina72.ttf, and that key, not this path, is what get must use.
        severina72Params.fontFileName = "fonts/roboto-medium.ttf";
        // Glyph size in pixels, fixed at generation time. The count labels draw at this size
        // unless they are scaled.
        severina72Params.fontParameters.size = 72;
        // Limits generation to the collected characters. A larger set means more glyphs packed
        // into the font's page textures.
        severina72Params.fontParameters.characters = RUS_ENG_CHARS;
        // Linear filtering on the glyph pages keeps text smooth instead of blocky when it is drawn
        // at a size other than 72.
        severina72Params.fontParameters.minFilter = Texture.TextureFilter.Linear;
        severina72Params.fontParameters.magFilter = Texture.TextureFilter.Linear;
        // Enqueues the font, which becomes available only after the manager finishes loading.
        // initSceneActions fetches it with the same key and the BitmapFont type, and a mismatch in
        // either throws at get.
        _assetManager.load("severina72.ttf", BitmapFont.class, severina72Params);

    }

    /**
     * Queues the map background, nine icon textures and one image for each visited scene, all with
     * the same linear-filter parameters. None of the icons is fetched in this class; the asset
     * manager is passed to every CastleMapPoint instead.
     */
    private void initSceneTextures()
    {
        //текстуры
        TextureLoader.TextureParameter textureParam = new TextureLoader.TextureParameter();
        // Linear filtering matters because the key listener can draw the map at scale 2. Nearest
        // filtering would show hard pixel edges on the enlarged background.
        textureParam.minFilter = Texture.TextureFilter.Linear;
        textureParam.magFilter = Texture.TextureFilter.Linear;

        // The background is stretched by its Image to 3840 by 3840 world units in
        // initSceneActions, whatever its pixel size.
        _assetManager.load("castlemap/castle_map_big2x.jpg", Texture.class, textureParam);
        _assetManager.load("castlemap/location_icon_big.png", Texture.class, textureParam);
        _assetManager.load("castlemap/location_icon_medium.png", Texture.class, textureParam);
        _assetManager.load("castlemap/location_icon_small.png", Texture.class, textureParam);
        _assetManager.load("castlemap/point_icon_big.png", Texture.class, textureParam);
        _assetManager.load("castlemap/point_icon_medium.png", Texture.class, textureParam);
        _assetManager.load("castlemap/skull_icon_big.png", Texture.class, textureParam);
        _assetManager.load("castlemap/skull_icon_medium.png", Texture.class, textureParam);
        _assetManager.load("castlemap/skull_icon_small.png", Texture.class, textureParam);
        _assetManager.load("castlemap/quest_icon_big.png", Texture.class, textureParam);

        // Walks scene indices 0 through 323 inclusive, which is 324 slots. This matches the 324
        // points built in initSceneActions and the /324 in the count label. visitedGameScenesArray
        // must therefore hold at least 324 entries, or this throws ArrayIndexOutOfBoundsException.
        // Unvisited scenes are skipped, so the number of queued images grows with the player's
        // progress.
        for (int i = 0; i <= 323; i++) {
            if (_gameProgress.visitedGameScenesArray[i]) {
                // The index is zero-padded to three digits, so scene 7 loads scenes/Scene-007.jpg
                // and scene 123 loads scenes/Scene-123.jpg. Progress is read at construction time,
                // so a scene visited after this stage is built gets no texture queued here.
                _assetManager.load("scenes/Scene-" + String.format("%03d", i) + ".jpg", Texture.class, textureParam);
            }
        }

    }

    /**
     * Second phase, to be called after the asset manager has finished the loads queued by the
     * constructor, because AssetManager.get throws for any asset not yet loaded. It builds all
     * actors, hides them and fades them in, switches the music and sets ready. A second call would
     * add another scroll pane and label pair on top of the first, since nothing here removes
     * earlier actors.
     */
    public void initScene()
    {
        // Must come before the loop below. getActors only returns actors already on the stage, so
        // actors built afterwards would appear at full alpha with no fade.
        initSceneActions();
        //TODO: Вот тот самый переход на новую сцену
        for (Actor actor : getActors()) {
            // Writes the alpha directly so the actor is invisible on the very next frame, and the
            // fade action then tweens up from this 0. For the scroll pane this also hides the map
            // group and points inside it, because a group multiplies its children's drawing by its
            // own alpha.
            actor.getColor().a = 0;
            // fadeIn moves alpha linearly from its current value to 1 over TIME_SCENE_FADE_IN
            // seconds; with 1f, alpha is 0.25 after a quarter second. From initSceneActions these
            // actors are the scroll pane and the two count labels.
            actor.addAction(Actions.fadeIn(TIME_SCENE_FADE_IN));
        }
        // Called after the actors exist and their fades are attached, so the music change and the
        // visual fade begin in the same call.
        _gameManager.changeSceneMusic(GameManager.MusicTypes.MAP);
        // The flag flips last, so an observer that sees ready as true knows every actor and fade
        // action is already in place.
        ready = true;
    }

    /**
     * Builds the whole map: a background Image and 324 CastleMapPoint actors in one Group using
     * map coordinates, that group inside a screen-sized ScrollPane, then the two count labels and
     * the key listener. The group and pane are locals captured by the listener, so its zoom
     * changes act on exactly these instances.
     */
    private void initSceneActions()
    {
        // Type codes for points written in the named form: 1 when the scene was visited, 3 when
        // not. Other points pass a literal 0 or 3 instead, so a visited point gets type 1 or 0
        // depending on which form its line uses. Every unvisited point gets 3.
        int visitedType = 1;
        int notVisitedType = 3;
        //группа со всем
        Group castleGroup = new Group();
        // The name lets Group.findActor locate this group; nothing in this class looks it up.
        castleGroup.setName("CastleGroup");

        //фон
        Image castleBackground = new Image(_assetManager.get("castlemap/castle_map_big2x.jpg", Texture.class));
        // Placed at the group's origin, which in scene2d is the bottom-left corner, so point y
        // values count upward from the bottom edge of the map.
        castleBackground.setPosition(0f, 0f);
        // Forces 3840 by 3840 whatever the texture's pixel dimensions, which keeps map coordinates
        // independent of the image file. Every point position below assumes this 3840-unit square.
        castleBackground.setSize(3840f, 3840f);
        // Added before every point. A group draws its children in insertion order, so the
        // background is always painted beneath them.
        castleGroup.addActor(castleBackground);
        // A plain Group has no preferred size, so ScrollPane reads its width and height to decide
        // how far it can scroll. At 0 there would be nothing to scroll. The keycode 81 handler
        // later rescales this size together with the group's scale.
        castleGroup.setSize(3840f, 3840f);

        //Надо элементы расставить ровно по координатам
        CastleMapPoint pp;
        // Each point is created with its scene index, a type chosen from the visited flag for that
        // same index, and the shared asset manager. It is then positioned in group coordinates,
        // given a number offset and added to the group. Scene 0 gets type 0 if visited and 3
        // otherwise. The pp variable is reused for every point, and reassigning it does not affect
        // points already added, because the group holds each one.
        pp = new CastleMapPoint(0, _gameProgress.visitedGameScenesArray[0]?0:3, _assetManager);
        // Coordinates are in the group's unscaled space. After the keycode 81 handler sets scale 2
        // about the default origin of 0,0, this point is drawn at 400, 2200 within the group's
        // parent.
        pp.setPosition(200f, 1100f);
        // Most points pass the offset 20, -10 to setNumberPosition. The exceptions, with an x of
        // 0, 40 or 50 or a y other than -10, are marked where they occur.
        pp.setNumberPosition(20f, -10f);
        castleGroup.addActor(pp);
        // Points are added in index order, not map order. Point 1 at 370,1180 sits just right of
        // point 0, but point 2 jumps to 710,1350. Later children draw over earlier ones, so
        // wherever points overlap, the higher index is drawn on top.
        pp = new CastleMapPoint(1, _gameProgress.visitedGameScenesArray[1]?0:3, _assetManager);
        pp.setPosition(370f, 1180f);
        pp.setNumberPosition(20f, -10f);
        castleGroup.addActor(pp);
        pp = new CastleMapPoint(2, _gameProgress.visitedGameScenesArray[2]?0:3, _assetManager);
        pp.setPosition(710f, 1350f);
        pp.setNumberPosition(20f, -10f);
        castleGroup.addActor(pp);
        pp = new CastleMapPoint(3, _gameProgress.visitedGameScenesArray[3]?0:3, _assetManager);
        pp.setPosition(480f, 1380f);
        pp.setNumberPosition(20f, -10f);
        castleGroup.addActor(pp);
        // Point 4 at 740,960 lies below the first points. With the y-up origin, a smaller y places
        // a point lower on the map.
        pp = new CastleMapPoint(4, _gameProgress.visitedGameScenesArray[4]?0:3, _assetManager);
        pp.setPosition(740f, 960f);
        pp.setNumberPosition(20f, -10f);
        castleGroup.addActor(pp);
        pp = new CastleMapPoint(5, _gameProgress.visitedGameScenesArray[5]?0:3, _assetManager);
        pp.setPosition(920f, 1440f);
        pp.setNumberPosition(20f, -10f);
        castleGroup.addActor(pp);
        pp = new CastleMapPoint(6, _gameProgress.visitedGameScenesArray[6]?0:3, _assetManager);
        pp.setPosition(600f, 1430f);
        pp.setNumberPosition(20f, -10f);
        castleGroup.addActor(pp);
        pp = new CastleMapPoint(7, _gameProgress.visitedGameScenesArray[7]?0:3, _assetManager);
        pp.setPosition(670f, 1470f);
        // Point 7 takes an x offset of 40 instead of 20, the first of several points with the
        // wider offset.
        pp.setNumberPosition(40f, -10f);
        castleGroup.addActor(pp);
        pp = new CastleMapPoint(8, _gameProgress.visitedGameScenesArray[8]?0:3, _assetManager);
        pp.setPosition(930f, 840f);
        pp.setNumberPosition(20f, -10f);
        castleGroup.addActor(pp);
        pp = new CastleMapPoint(9, _gameProgress.visitedGameScenesArray[9]?0:3, _assetManager);
        pp.setPosition(650f, 940f);
        pp.setNumberPosition(20f, -10f);
        castleGroup.addActor(pp);
        pp = new CastleMapPoint(10, _gameProgress.visitedGameScenesArray[10]?0:3, _assetManager);
        pp.setPosition(770f, 850f);
        pp.setNumberPosition(20f, -10f);
        castleGroup.addActor(pp);
        pp = new CastleMapPoint(11, _gameProgress.visitedGameScenesArray[11]?0:3, _assetManager);
        pp.setPosition(1230f, 1530f);
        pp.setNumberPosition(20f, -10f);
        castleGroup.addActor(pp);
        pp = new CastleMapPoint(12, _gameProgress.visitedGameScenesArray[12]?0:3, _assetManager);
        pp.setPosition(950f, 1530f);
        pp.setNumberPosition(20f, -10f);
        castleGroup.addActor(pp);
        // Point 13 is the first to use visitedType and notVisitedType. When visited it passes 1,
        // where points 0 to 12 pass 0; when unvisited it passes 3 like all the others.
        pp = new CastleMapPoint(13, _gameProgress.visitedGameScenesArray[13]?visitedType:notVisitedType, _assetManager);
        pp.setPosition(1020f, 1490f);
        pp.setNumberPosition(20f, -10f);
        castleGroup.addActor(pp);
        pp = new CastleMapPoint(14, _gameProgress.visitedGameScenesArray[14]?0:3, _assetManager);
        pp.setPosition(520f, 1490f);
        pp.setNumberPosition(20f, -10f);
        castleGroup.addActor(pp);
        pp = new CastleMapPoint(15, _gameProgress.visitedGameScenesArray[15]?0:3, _assetManager);
        pp.setPosition(520f, 1530f);
        pp.setNumberPosition(20f, -10f);
        castleGroup.addActor(pp);
        pp = new CastleMapPoint(16, _gameProgress.visitedGameScenesArray[16]?0:3, _assetManager);
        pp.setPosition(630f, 1560f);
        // Points 16 and 17 also use the 40 x offset, as do 31, 47, 48, 53, 54, 58, 79, 80 and 105
        // further down.
        pp.setNumberPosition(40f, -10f);
        castleGroup.addActor(pp);
        pp = new CastleMapPoint(17, _gameProgress.visitedGameScenesArray[17]?0:3, _assetManager);
        pp.setPosition(1210f, 960f);
        pp.setNumberPosition(40f, -10f);
        castleGroup.addActor(pp);
        pp = new CastleMapPoint(18, _gameProgress.visitedGameScenesArray[18]?0:3, _assetManager);
        pp.setPosition(880f, 990f);
        pp.setNumberPosition(20f, -10f);
        castleGroup.addActor(pp);
        pp = new CastleMapPoint(19, _gameProgress.visitedGameScenesArray[19]?0:3, _assetManager);
        pp.setPosition(1080f, 810f);
        pp.setNumberPosition(20f, -10f);
        castleGroup.addActor(pp);
        pp = new CastleMapPoint(20, _gameProgress.visitedGameScenesArray[20]?0:3, _assetManager);
        // Point 20 at y 380 lies near the bottom edge of the map, while points so far reach up to
        // about y 1690. Every position stays within 0 to 3840 on both axes, so no point falls
        // outside the group's scroll area.
        pp.setPosition(1230f, 380f);
        pp.setNumberPosition(20f, -10f);
        castleGroup.addActor(pp);
        pp = new CastleMapPoint(21, _gameProgress.visitedGameScenesArray[21]?visitedType:notVisitedType, _assetManager);
        pp.setPosition(650f, 860f);
        pp.setNumberPosition(20f, -10f);
        castleGroup.addActor(pp);
        pp = new CastleMapPoint(22, _gameProgress.visitedGameScenesArray[22]?0:3, _assetManager);
        pp.setPosition(1130f, 680f);
        pp.setNumberPosition(20f, -10f);
        castleGroup.addActor(pp);
        pp = new CastleMapPoint(23, _gameProgress.visitedGameScenesArray[23]?0:3, _assetManager);
        pp.setPosition(1230f, 630f);
        pp.setNumberPosition(20f, -10f);
        castleGroup.addActor(pp);
        pp = new CastleMapPoint(24, _gameProgress.visitedGameScenesArray[24]?visitedType:notVisitedType, _assetManager);
        pp.setPosition(1130f, 1560f);
        pp.setNumberPosition(20f, -10f);
        castleGroup.addActor(pp);
        pp = new CastleMapPoint(25, _gameProgress.visitedGameScenesArray[25]?0:3, _assetManager);
        pp.setPosition(1100f, 1620f);
        pp.setNumberPosition(20f, -10f);
        castleGroup.addActor(pp);
        pp = new CastleMapPoint(26, _gameProgress.visitedGameScenesArray[26]?0:3, _assetManager);
        pp.setPosition(420f, 1510f);
        pp.setNumberPosition(20f, -10f);
        castleGroup.addActor(pp);
        pp = new CastleMapPoint(27, _gameProgress.visitedGameScenesArray[27]?0:3, _assetManager);
        pp.setPosition(460f, 1560f);
        pp.setNumberPosition(20f, -10f);
        castleGroup.addActor(pp);
        pp = new CastleMapPoint(28, _gameProgress.visitedGameScenesArray[28]?visitedType:notVisitedType, _assetManager);
        pp.setPosition(460f, 1490f);
        pp.setNumberPosition(20f, -10f);
        castleGroup.addActor(pp);
        pp = new CastleMapPoint(29, _gameProgress.visitedGameScenesArray[29]?0:3, _assetManager);
        pp.setPosition(580f, 1570f);
        pp.setNumberPosition(20f, -10f);
        castleGroup.addActor(pp);
        pp = new CastleMapPoint(30, _gameProgress.visitedGameScenesArray[30]?0:3, _assetManager);
        pp.setPosition(400f, 1630f);
        pp.setNumberPosition(20f, -10f);
        castleGroup.addActor(pp);
        pp = new CastleMapPoint(31, _gameProgress.visitedGameScenesArray[31]?0:3, _assetManager);
        pp.setPosition(1260f, 1020f);
        pp.setNumberPosition(40f, -10f);
        castleGroup.addActor(pp);
        pp = new CastleMapPoint(32, _gameProgress.visitedGameScenesArray[32]?0:3, _assetManager);
        pp.setPosition(1750f, 510f);
        pp.setNumberPosition(20f, -10f);
        castleGroup.addActor(pp);
        pp = new CastleMapPoint(33, _gameProgress.visitedGameScenesArray[33]?0:3, _assetManager);
        pp.setPosition(970f, 1120f);
        pp.setNumberPosition(20f, -10f);
        castleGroup.addActor(pp);
        pp = new CastleMapPoint(34, _gameProgress.visitedGameScenesArray[34]?0:3, _assetManager);
        pp.setPosition(900f, 1180f);
        pp.setNumberPosition(20f, -10f);
        castleGroup.addActor(pp);
        pp = new CastleMapPoint(35, _gameProgress.visitedGameScenesArray[35]?visitedType:notVisitedType, _assetManager);
        pp.setPosition(820f, 1120f);
        pp.setNumberPosition(20f, -10f);
        castleGroup.addActor(pp);
        pp = new CastleMapPoint(36, _gameProgress.visitedGameScenesArray[36]?0:3, _assetManager);
        pp.setPosition(1190f, 840f);
        pp.setNumberPosition(20f, -10f);
        castleGroup.addActor(pp);
        pp = new CastleMapPoint(37, _gameProgress.visitedGameScenesArray[37]?visitedType:notVisitedType, _assetManager);
        pp.setPosition(1120f, 740f);
        pp.setNumberPosition(20f, -10f);
        castleGroup.addActor(pp);
        pp = new CastleMapPoint(38, _gameProgress.visitedGameScenesArray[38]?0:3, _assetManager);
        pp.setPosition(1950f, 520f);
        pp.setNumberPosition(20f, -10f);
        castleGroup.addActor(pp);
        pp = new CastleMapPoint(39, _gameProgress.visitedGameScenesArray[39]?visitedType:notVisitedType, _assetManager);
        pp.setPosition(1020f, 650f);
        pp.setNumberPosition(20f, -10f);
        castleGroup.addActor(pp);
        pp = new CastleMapPoint(40, _gameProgress.visitedGameScenesArray[40]?visitedType:notVisitedType, _assetManager);
        pp.setPosition(1100f, 600f);
        pp.setNumberPosition(20f, -10f);
        castleGroup.addActor(pp);
        pp = new CastleMapPoint(41, _gameProgress.visitedGameScenesArray[41]?0:3, _assetManager);
        pp.setPosition(1360f, 580f);
        pp.setNumberPosition(20f, -10f);
        castleGroup.addActor(pp);
        pp = new CastleMapPoint(42, _gameProgress.visitedGameScenesArray[42]?visitedType:notVisitedType, _assetManager);
        pp.setPosition(1230f, 560f);
        pp.setNumberPosition(20f, -10f);
        castleGroup.addActor(pp);
        pp = new CastleMapPoint(43, _gameProgress.visitedGameScenesArray[43]?0:3, _assetManager);
        pp.setPosition(1060f, 1690f);
        pp.setNumberPosition(20f, -10f);
        castleGroup.addActor(pp);
        pp = new CastleMapPoint(44, _gameProgress.visitedGameScenesArray[44]?0:3, _assetManager);
        pp.setPosition(1140f, 1660f);
        pp.setNumberPosition(20f, -10f);
        castleGroup.addActor(pp);
        pp = new CastleMapPoint(45, _gameProgress.visitedGameScenesArray[45]?visitedType:notVisitedType, _assetManager);
        pp.setPosition(340f, 1500f);
        // Point 45 is the first with an offset of x 0 and y -30; point 73 repeats this pair.
        pp.setNumberPosition(0f, -30f);
        castleGroup.addActor(pp);
        pp = new CastleMapPoint(46, _gameProgress.visitedGameScenesArray[46]?0:3, _assetManager);
        pp.setPosition(370f, 1560f);
        pp.setNumberPosition(20f, -10f);
        castleGroup.addActor(pp);
        pp = new CastleMapPoint(47, _gameProgress.visitedGameScenesArray[47]?visitedType:notVisitedType, _assetManager);
        pp.setPosition(620f, 1620f);
        pp.setNumberPosition(40f, -10f);
        castleGroup.addActor(pp);
        pp = new CastleMapPoint(48, _gameProgress.visitedGameScenesArray[48]?visitedType:notVisitedType, _assetManager);
        pp.setPosition(600f, 1670f);
        pp.setNumberPosition(40f, -10f);
        castleGroup.addActor(pp);
        // From point 49, some lines write the literal form with spaces, as ? 0 : 3. Spacing does
        // not change the values, so these points still pass 0 when visited and 3 when not.
        pp = new CastleMapPoint(49, _gameProgress.visitedGameScenesArray[49] ? 0 : 3, _assetManager);
        pp.setPosition(510f, 1610f);
        pp.setNumberPosition(20f, -10f);
        castleGroup.addActor(pp);
        pp = new CastleMapPoint(50, _gameProgress.visitedGameScenesArray[50] ? 0 : 3, _assetManager);
        pp.setPosition(320f, 1710f);
        pp.setNumberPosition(20f, -10f);
        castleGroup.addActor(pp);
        pp = new CastleMapPoint(51, _gameProgress.visitedGameScenesArray[51]?visitedType:notVisitedType, _assetManager);
        pp.setPosition(420f, 1680f);
        pp.setNumberPosition(20f, -10f);
        castleGroup.addActor(pp);
        pp = new CastleMapPoint(52, _gameProgress.visitedGameScenesArray[52]?0:3, _assetManager);
        pp.setPosition(740f, 1530f);
        pp.setNumberPosition(20f, -10f);
        castleGroup.addActor(pp);
        pp = new CastleMapPoint(53, _gameProgress.visitedGameScenesArray[53]?0:3, _assetManager);
        pp.setPosition(1260f, 1100f);
        pp.setNumberPosition(40f, -10f);
        castleGroup.addActor(pp);
        pp = new CastleMapPoint(54, _gameProgress.visitedGameScenesArray[54]?visitedType:notVisitedType, _assetManager);
        pp.setPosition(1180f, 1050f);
        pp.setNumberPosition(40f, -10f);
        castleGroup.addActor(pp);
        pp = new CastleMapPoint(55, _gameProgress.visitedGameScenesArray[55]?0:3, _assetManager);
        pp.setPosition(1820f, 460f);
        pp.setNumberPosition(20f, -10f);
        castleGroup.addActor(pp);
        pp = new CastleMapPoint(56, _gameProgress.visitedGameScenesArray[56]?visitedType:notVisitedType, _assetManager);
        pp.setPosition(1680f, 580f);
        pp.setNumberPosition(20f, -10f);
        castleGroup.addActor(pp);
        pp = new CastleMapPoint(57, _gameProgress.visitedGameScenesArray[57]?visitedType:notVisitedType, _assetManager);
        pp.setPosition(1020f, 1060f);
        pp.setNumberPosition(20f, -10f);
        castleGroup.addActor(pp);
        pp = new CastleMapPoint(58, _gameProgress.visitedGameScenesArray[58]?0:3, _assetManager);
        pp.setPosition(1250f, 1260f);
        pp.setNumberPosition(40f, -10f);
        castleGroup.addActor(pp);
        pp = new CastleMapPoint(59, _gameProgress.visitedGameScenesArray[59]?0:3, _assetManager);
        pp.setPosition(1120f, 1360f);
        pp.setNumberPosition(20f, -10f);
        castleGroup.addActor(pp);
        pp = new CastleMapPoint(60, _gameProgress.visitedGameScenesArray[60]?0:3, _assetManager);
        pp.setPosition(830f, 1250f);
        pp.setNumberPosition(20f, -10f);
        castleGroup.addActor(pp);
        pp = new CastleMapPoint(61, _gameProgress.visitedGameScenesArray[61]?0:3, _assetManager);
        pp.setPosition(1500f, 780f);
        pp.setNumberPosition(20f, -10f);
        castleGroup.addActor(pp);
        pp = new CastleMapPoint(62, _gameProgress.visitedGameScenesArray[62]?0:3, _assetManager);
        pp.setPosition(1270f, 810f);
        pp.setNumberPosition(20f, -10f);
        castleGroup.addActor(pp);
        pp = new CastleMapPoint(63, _gameProgress.visitedGameScenesArray[63] ? 0 : 3, _assetManager);
        pp.setPosition(2000f, 680f);
        pp.setNumberPosition(20f, -10f);
        castleGroup.addActor(pp);
        pp = new CastleMapPoint(64, _gameProgress.visitedGameScenesArray[64] ? 0 : 3, _assetManager);
        pp.setPosition(2090f, 590f);
        pp.setNumberPosition(20f, -10f);
        castleGroup.addActor(pp);
        pp = new CastleMapPoint(65, _gameProgress.visitedGameScenesArray[65] ? 0 : 3, _assetManager);
        pp.setPosition(2160f, 410f);
        pp.setNumberPosition(20f, -10f);
        castleGroup.addActor(pp);
        pp = new CastleMapPoint(66, _gameProgress.visitedGameScenesArray[66] ? 0 : 3, _assetManager);
        pp.setPosition(1400f, 550f);
        pp.setNumberPosition(20f, -10f);
        castleGroup.addActor(pp);
        // Point 67 uses the named form while its neighbours 66 and 68 use literals. If all three
        // are visited, 67 passes type 1 and the other two pass 0.
        pp = new CastleMapPoint(67, _gameProgress.visitedGameScenesArray[67]?visitedType:notVisitedType, _assetManager);
        pp.setPosition(1340f, 500f);
        pp.setNumberPosition(20f, -10f);
        castleGroup.addActor(pp);
        pp = new CastleMapPoint(68, _gameProgress.visitedGameScenesArray[68] ? 0 : 3, _assetManager);
        pp.setPosition(1300f, 1700f);
        pp.setNumberPosition(20f, -10f);
        castleGroup.addActor(pp);
        pp = new CastleMapPoint(69, _gameProgress.visitedGameScenesArray[69]?visitedType:notVisitedType, _assetManager);
        pp.setPosition(1200f, 1600f);
        pp.setNumberPosition(20f, -10f);
        castleGroup.addActor(pp);
        pp = new CastleMapPoint(70, _gameProgress.visitedGameScenesArray[70] ? 0 : 3, _assetManager);
        pp.setPosition(1130f, 1730f);
        pp.setNumberPosition(20f, -10f);
        castleGroup.addActor(pp);
        pp = new CastleMapPoint(71, _gameProgress.visitedGameScenesArray[71] ? 0 : 3, _assetManager);
        pp.setPosition(1190f, 1690f);
        pp.setNumberPosition(20f, -10f);
        castleGroup.addActor(pp);
        pp = new CastleMapPoint(72, _gameProgress.visitedGameScenesArray[72] ? 0 : 3, _assetManager);
        pp.setPosition(1210f, 1770f);
        pp.setNumberPosition(20f, -10f);
        castleGroup.addActor(pp);
        pp = new CastleMapPoint(73, _gameProgress.visitedGameScenesArray[73]?visitedType:notVisitedType, _assetManager);
        pp.setPosition(300f, 1590f);
        pp.setNumberPosition(0f, -30f);
        castleGroup.addActor(pp);
        pp = new CastleMapPoint(74, _gameProgress.visitedGameScenesArray[74] ? 0 : 3, _assetManager);
        pp.setPosition(470f, 1630f);
        // Point 74 alone passes y -20 in its offset, with the usual x of 20.
        pp.setNumberPosition(20f, -20f);
        castleGroup.addActor(pp);
        pp = new CastleMapPoint(75, _gameProgress.visitedGameScenesArray[75]?visitedType:notVisitedType, _assetManager);
        pp.setPosition(540f, 1670f);
        pp.setNumberPosition(20f, -10f);
        castleGroup.addActor(pp);
        pp = new CastleMapPoint(76, _gameProgress.visitedGameScenesArray[76] ? 0 : 3, _assetManager);
        pp.setPosition(430f, 1750f);
        pp.setNumberPosition(20f, -10f);
        castleGroup.addActor(pp);
        pp = new CastleMapPoint(77, _gameProgress.visitedGameScenesArray[77] ? 0 : 3, _assetManager);
        pp.setPosition(320f, 1800f);
        pp.setNumberPosition(20f, -10f);
        castleGroup.addActor(pp);
        pp = new CastleMapPoint(78, _gameProgress.visitedGameScenesArray[78] ? 0 : 3, _assetManager);
        pp.setPosition(780f, 1550f);
        pp.setNumberPosition(20f, -10f);
        castleGroup.addActor(pp);
        pp = new CastleMapPoint(79, _gameProgress.visitedGameScenesArray[79]?visitedType:notVisitedType, _assetManager);
        pp.setPosition(1360f, 1110f);
        pp.setNumberPosition(40f, -10f);
        castleGroup.addActor(pp);
        pp = new CastleMapPoint(80, _gameProgress.visitedGameScenesArray[80] ? 0 : 3, _assetManager);
        pp.setPosition(1360f, 990f);
        pp.setNumberPosition(40f, -10f);
        castleGroup.addActor(pp);
        pp = new CastleMapPoint(81, _gameProgress.visitedGameScenesArray[81] ? 0 : 3, _assetManager);
        pp.setPosition(1850f, 520f);
        pp.setNumberPosition(20f, -10f);
        castleGroup.addActor(pp);
        pp = new CastleMapPoint(82, _gameProgress.visitedGameScenesArray[82] ? visitedType:notVisitedType, _assetManager);
        pp.setPosition(1330f, 1300f);
        pp.setNumberPosition(20f, -10f);
        castleGroup.addActor(pp);
        pp = new CastleMapPoint(83, _gameProgress.visitedGameScenesArray[83] ? 0 : 3, _assetManager);
        pp.setPosition(1910f, 460f);
        pp.setNumberPosition(20f, -10f);
        castleGroup.addActor(pp);
        pp = new CastleMapPoint(84, _gameProgress.visitedGameScenesArray[84] ? 0 : 3, _assetManager);
        pp.setPosition(1690f, 1070f);
        pp.setNumberPosition(20f, -10f);
        castleGroup.addActor(pp);
        pp = new CastleMapPoint(85, _gameProgress.visitedGameScenesArray[85] ? 0 : 3, _assetManager);
        pp.setPosition(1130f, 1410f);
        pp.setNumberPosition(20f, -10f);
        castleGroup.addActor(pp);
        pp = new CastleMapPoint(86, _gameProgress.visitedGameScenesArray[86]?visitedType:notVisitedType, _assetManager);
        pp.setPosition(760f, 1220f);
        pp.setNumberPosition(20f, -10f);
        castleGroup.addActor(pp);
        pp = new CastleMapPoint(87, _gameProgress.visitedGameScenesArray[87] ? 0 : 3, _assetManager);
        pp.setPosition(1580f, 840f);
        pp.setNumberPosition(20f, -10f);
        castleGroup.addActor(pp);
        pp = new CastleMapPoint(88, _gameProgress.visitedGameScenesArray[88]?visitedType:notVisitedType, _assetManager);
        pp.setPosition(1270f, 730f);
        pp.setNumberPosition(20f, -10f);
        castleGroup.addActor(pp);
        pp = new CastleMapPoint(89, _gameProgress.visitedGameScenesArray[89] ? 0 : 3, _assetManager);
        pp.setPosition(2110f, 740f);
        pp.setNumberPosition(20f, -10f);
        castleGroup.addActor(pp);
        pp = new CastleMapPoint(90, _gameProgress.visitedGameScenesArray[90]?visitedType:notVisitedType, _assetManager);
        pp.setPosition(2020f, 760f);
        pp.setNumberPosition(20f, -10f);
        castleGroup.addActor(pp);
        pp = new CastleMapPoint(91, _gameProgress.visitedGameScenesArray[91]?visitedType:notVisitedType, _assetManager);
        pp.setPosition(2120f, 530f);
        pp.setNumberPosition(20f, -10f);
        castleGroup.addActor(pp);
        pp = new CastleMapPoint(92, _gameProgress.visitedGameScenesArray[92] ? 0 : 3, _assetManager);
        pp.setPosition(2190f, 560f);
        pp.setNumberPosition(20f, -10f);
        castleGroup.addActor(pp);
        pp = new CastleMapPoint(93, _gameProgress.visitedGameScenesArray[93] ? 0 : 3, _assetManager);
        pp.setPosition(2260f, 440f);
        pp.setNumberPosition(20f, -10f);
        castleGroup.addActor(pp);
        pp = new CastleMapPoint(94, _gameProgress.visitedGameScenesArray[94] ? 0 : 3, _assetManager);
        pp.setPosition(2270f, 370f);
        pp.setNumberPosition(20f, -10f);
        castleGroup.addActor(pp);
        pp = new CastleMapPoint(95, _gameProgress.visitedGameScenesArray[95] ? 0 : 3, _assetManager);
        pp.setPosition(1470f, 540f);
        pp.setNumberPosition(20f, -10f);
        castleGroup.addActor(pp);
        pp = new CastleMapPoint(96, _gameProgress.visitedGameScenesArray[96] ? 0 : 3, _assetManager);
        pp.setPosition(1390f, 1540f);
        pp.setNumberPosition(20f, -10f);
        castleGroup.addActor(pp);
        pp = new CastleMapPoint(97, _gameProgress.visitedGameScenesArray[97] ? 0 : 3, _assetManager);
        pp.setPosition(1370f, 1690f);
        pp.setNumberPosition(20f, -10f);
        castleGroup.addActor(pp);
        pp = new CastleMapPoint(98, _gameProgress.visitedGameScenesArray[98]?visitedType:notVisitedType, _assetManager);
        pp.setPosition(1140f, 1790f);
        pp.setNumberPosition(20f, -10f);
        castleGroup.addActor(pp);
        pp = new CastleMapPoint(99, _gameProgress.visitedGameScenesArray[99] ? 0 : 3, _assetManager);
        pp.setPosition(680f, 1840f);
        pp.setNumberPosition(20f, -10f);
        castleGroup.addActor(pp);
        pp = new CastleMapPoint(100, _gameProgress.visitedGameScenesArray[100]?visitedType:notVisitedType, _assetManager);
        pp.setPosition(490f, 1690f);
        // Point 100 alone passes an x offset of 50. Across the whole list this gives four distinct
        // x offsets: 0, 20, 40 and 50.
        pp.setNumberPosition(50f, -10f);
        castleGroup.addActor(pp);
        pp = new CastleMapPoint(101, _gameProgress.visitedGameScenesArray[101]?visitedType:notVisitedType, _assetManager);
        pp.setPosition(520f, 1830f);
        pp.setNumberPosition(20f, -10f);
        castleGroup.addActor(pp);
        pp = new CastleMapPoint(102, _gameProgress.visitedGameScenesArray[102]?visitedType:notVisitedType, _assetManager);
        pp.setPosition(240f, 1770f);
        pp.setNumberPosition(20f, -10f);
        castleGroup.addActor(pp);
        pp = new CastleMapPoint(103, _gameProgress.visitedGameScenesArray[103] ? 0 : 3, _assetManager);
        pp.setPosition(790f, 1620f);
        pp.setNumberPosition(20f, -10f);
        castleGroup.addActor(pp);
        pp = new CastleMapPoint(104, _gameProgress.visitedGameScenesArray[104]?visitedType:notVisitedType, _assetManager);
        pp.setPosition(740f, 1590f);
        pp.setNumberPosition(20f, -10f);
        castleGroup.addActor(pp);
        pp = new CastleMapPoint(105, _gameProgress.visitedGameScenesArray[105]?visitedType:notVisitedType, _assetManager);
        pp.setPosition(1380f, 1060f);
        // Point 105 is the last with an x offset of 40; every point after it uses 20, -10.
        pp.setNumberPosition(40f, -10f);
        castleGroup.addActor(pp);
        pp = new CastleMapPoint(106, _gameProgress.visitedGameScenesArray[106]?visitedType:notVisitedType, _assetManager);
        pp.setPosition(1870f, 580f);
        pp.setNumberPosition(20f, -10f);
        castleGroup.addActor(pp);
        pp = new CastleMapPoint(107, _gameProgress.visitedGameScenesArray[107] ? 0 : 3, _assetManager);
        pp.setPosition(1610f, 1150f);
        pp.setNumberPosition(20f, -10f);
        castleGroup.addActor(pp);
        pp = new CastleMapPoint(108, _gameProgress.visitedGameScenesArray[108] ? 0 : 3, _assetManager);
        pp.setPosition(1780f, 1070f);
        pp.setNumberPosition(20f, -10f);
        castleGroup.addActor(pp);
        pp = new CastleMapPoint(109, _gameProgress.visitedGameScenesArray[109] ? 0 : 3, _assetManager);
        pp.setPosition(1870f, 1110f);
        pp.setNumberPosition(20f, -10f);
        castleGroup.addActor(pp);
        pp = new CastleMapPoint(110, _gameProgress.visitedGameScenesArray[110] ? 0 : 3, _assetManager);
        pp.setPosition(1750f, 1200f);
        pp.setNumberPosition(20f, -10f);
        castleGroup.addActor(pp);
        pp = new CastleMapPoint(111, _gameProgress.visitedGameScenesArray[111] ? 0 : 3, _assetManager);
        pp.setPosition(1800f, 1140f);
        pp.setNumberPosition(20f, -10f);
        castleGroup.addActor(pp);
        pp = new CastleMapPoint(112, _gameProgress.visitedGameScenesArray[112]?visitedType:notVisitedType, _assetManager);
        pp.setPosition(1080f, 1380f);
        pp.setNumberPosition(20f, -10f);
        castleGroup.addActor(pp);
        pp = new CastleMapPoint(113, _gameProgress.visitedGameScenesArray[113]?visitedType:notVisitedType, _assetManager);
        pp.setPosition(1130f, 1470f);
        pp.setNumberPosition(20f, -10f);
        castleGroup.addActor(pp);
        pp = new CastleMapPoint(114, _gameProgress.visitedGameScenesArray[114] ? 0 : 3, _assetManager);
        pp.setPosition(1170f, 1400f);
        pp.setNumberPosition(20f, -10f);
        castleGroup.addActor(pp);
        pp = new CastleMapPoint(115, _gameProgress.visitedGameScenesArray[115] ? 0 : 3, _assetManager);
        pp.setPosition(2180f, 730f);
        pp.setNumberPosition(20f, -10f);
        castleGroup.addActor(pp);
        pp = new CastleMapPoint(116, _gameProgress.visitedGameScenesArray[116]?visitedType:notVisitedType, _assetManager);
        pp.setPosition(2110f, 680f);
        pp.setNumberPosition(20f, -10f);
        castleGroup.addActor(pp);
        pp = new CastleMapPoint(117, _gameProgress.visitedGameScenesArray[117] ? 0 : 3, _assetManager);
        pp.setPosition(2130f, 870f);
        pp.setNumberPosition(20f, -10f);
        castleGroup.addActor(pp);
        pp = new CastleMapPoint(118, _gameProgress.visitedGameScenesArray[118] ? 0 : 3, _assetManager);
        pp.setPosition(2550f, 650f);
        pp.setNumberPosition(20f, -10f);
        castleGroup.addActor(pp);
        pp = new CastleMapPoint(119, _gameProgress.visitedGameScenesArray[119] ? 0 : 3, _assetManager);
        pp.setPosition(2270f, 590f);
        pp.setNumberPosition(20f, -10f);
        castleGroup.addActor(pp);
        pp = new CastleMapPoint(120, _gameProgress.visitedGameScenesArray[120] ? 0 : 3, _assetManager);
        pp.setPosition(2360f, 470f);
        pp.setNumberPosition(20f, -10f);
        castleGroup.addActor(pp);
        pp = new CastleMapPoint(121, _gameProgress.visitedGameScenesArray[121]?visitedType:notVisitedType, _assetManager);
        pp.setPosition(2330f, 370f);
        pp.setNumberPosition(20f, -10f);
        castleGroup.addActor(pp);
        pp = new CastleMapPoint(122, _gameProgress.visitedGameScenesArray[122] ? 0 : 3, _assetManager);
        pp.setPosition(2480f, 320f);
        pp.setNumberPosition(20f, -10f);
        castleGroup.addActor(pp);
        pp = new CastleMapPoint(123, _gameProgress.visitedGameScenesArray[123] ? 0 : 3, _assetManager);
        pp.setPosition(560f, 1910f);
        pp.setNumberPosition(20f, -10f);
        castleGroup.addActor(pp);
        pp = new CastleMapPoint(124, _gameProgress.visitedGameScenesArray[124]?visitedType:notVisitedType, _assetManager);
        pp.setPosition(1520f, 450f);
        pp.setNumberPosition(20f, -10f);
        castleGroup.addActor(pp);
        pp = new CastleMapPoint(125, _gameProgress.visitedGameScenesArray[125] ? 0 : 3, _assetManager);
        pp.setPosition(1530f, 1480f);
        pp.setNumberPosition(20f, -10f);
        castleGroup.addActor(pp);
        pp = new CastleMapPoint(126, _gameProgress.visitedGameScenesArray[126]?visitedType:notVisitedType, _assetManager);
        pp.setPosition(1420f, 1480f);
        pp.setNumberPosition(20f, -10f);
        castleGroup.addActor(pp);
        pp = new CastleMapPoint(127, _gameProgress.visitedGameScenesArray[127] ? 0 : 3, _assetManager);
        pp.setPosition(1430f, 1670f);
        pp.setNumberPosition(20f, -10f);
        castleGroup.addActor(pp);
        pp = new CastleMapPoint(128, _gameProgress.visitedGameScenesArray[128]?visitedType:notVisitedType, _assetManager);
        pp.setPosition(1370f, 1620f);
        pp.setNumberPosition(20f, -10f);
        castleGroup.addActor(pp);
        pp = new CastleMapPoint(129, _gameProgress.visitedGameScenesArray[129]?visitedType:notVisitedType, _assetManager);
        pp.setPosition(1420f, 1610f);
        pp.setNumberPosition(20f, -10f);
        castleGroup.addActor(pp);
        pp = new CastleMapPoint(130, _gameProgress.visitedGameScenesArray[130]?visitedType:notVisitedType, _assetManager);
        pp.setPosition(740f, 1930f);
        pp.setNumberPosition(20f, -10f);
        castleGroup.addActor(pp);
        pp = new CastleMapPoint(131, _gameProgress.visitedGameScenesArray[131]?visitedType:notVisitedType, _assetManager);
        pp.setPosition(810f, 1650f);
        pp.setNumberPosition(20f, -10f);
        castleGroup.addActor(pp);
        pp = new CastleMapPoint(132, _gameProgress.visitedGameScenesArray[132] ? 0 : 3, _assetManager);
        pp.setPosition(820f, 1580f);
        pp.setNumberPosition(20f, -10f);
        castleGroup.addActor(pp);
        pp = new CastleMapPoint(133, _gameProgress.visitedGameScenesArray[133]?visitedType:notVisitedType, _assetManager);
        pp.setPosition(1640f, 1190f);
        pp.setNumberPosition(20f, -10f);
        castleGroup.addActor(pp);
        pp = new CastleMapPoint(134, _gameProgress.visitedGameScenesArray[134] ? 0 : 3, _assetManager);
        pp.setPosition(1520f, 1210f);
        pp.setNumberPosition(20f, -10f);
        castleGroup.addActor(pp);
        pp = new CastleMapPoint(135, _gameProgress.visitedGameScenesArray[135]?visitedType:notVisitedType, _assetManager);
        pp.setPosition(1590f, 1220f);
        pp.setNumberPosition(20f, -10f);
        castleGroup.addActor(pp);
        pp = new CastleMapPoint(136, _gameProgress.visitedGameScenesArray[136] ? 0 : 3, _assetManager);
        pp.setPosition(1830f, 1030f);
        pp.setNumberPosition(20f, -10f);
        castleGroup.addActor(pp);
        pp = new CastleMapPoint(137, _gameProgress.visitedGameScenesArray[137]?visitedType:notVisitedType, _assetManager);
        pp.setPosition(1930f, 1070f);
        pp.setNumberPosition(20f, -10f);
        castleGroup.addActor(pp);
        pp = new CastleMapPoint(138, _gameProgress.visitedGameScenesArray[138] ? 0 : 3, _assetManager);
        // Points 137 and 138 share x 1930 and are 40 units apart in y, so where their icons
        // overlap, 138, added later, is drawn over 137.
        pp.setPosition(1930f, 1110f);
        pp.setNumberPosition(20f, -10f);
        castleGroup.addActor(pp);
        pp = new CastleMapPoint(139, _gameProgress.visitedGameScenesArray[139] ? 0 : 3, _assetManager);
        pp.setPosition(1720f, 1250f);
        pp.setNumberPosition(20f, -10f);
        castleGroup.addActor(pp);
        pp = new CastleMapPoint(140, _gameProgress.visitedGameScenesArray[140]?visitedType:notVisitedType, _assetManager);
        pp.setPosition(1900f, 1200f);
        pp.setNumberPosition(20f, -10f);
        castleGroup.addActor(pp);
        pp = new CastleMapPoint(141, _gameProgress.visitedGameScenesArray[141] ? 0 : 3, _assetManager);
        // Point 141 at x 3110 is the first placed beyond x 3000, far to the right of its
        // neighbours 140 at x 1900 and 142 at x 1200. Index order does not follow position on the
        // map. At scale 2 this point is drawn at 6220, 2760.
        pp.setPosition(3110f, 1380f);
        pp.setNumberPosition(20f, -10f);
        castleGroup.addActor(pp);
        pp = new CastleMapPoint(142, _gameProgress.visitedGameScenesArray[142]?visitedType:notVisitedType, _assetManager);
        pp.setPosition(1200f, 1450f);
        pp.setNumberPosition(20f, -10f);
        castleGroup.addActor(pp);
        pp = new CastleMapPoint(143, _gameProgress.visitedGameScenesArray[143] ? 0 : 3, _assetManager);
        pp.setPosition(2270f, 740f);
        pp.setNumberPosition(20f, -10f);
        castleGroup.addActor(pp);
        pp = new CastleMapPoint(144, _gameProgress.visitedGameScenesArray[144]?visitedType:notVisitedType, _assetManager);
        pp.setPosition(2180f, 780f);
        pp.setNumberPosition(20f, -10f);
        castleGroup.addActor(pp);
        pp = new CastleMapPoint(145, _gameProgress.visitedGameScenesArray[145] ? 0 : 3, _assetManager);
        pp.setPosition(2500f, 1050f);
        pp.setNumberPosition(20f, -10f);
        castleGroup.addActor(pp);
        pp = new CastleMapPoint(146, _gameProgress.visitedGameScenesArray[146] ? 0 : 3, _assetManager);
        pp.setPosition(2400f, 920f);
        pp.setNumberPosition(20f, -10f);
        castleGroup.addActor(pp);
        pp = new CastleMapPoint(147, _gameProgress.visitedGameScenesArray[147] ? 0 : 3, _assetManager);
        pp.setPosition(2740f, 580f);
        pp.setNumberPosition(20f, -10f);
        castleGroup.addActor(pp);
        pp = new CastleMapPoint(148, _gameProgress.visitedGameScenesArray[148] ? 0 : 3, _assetManager);
        pp.setPosition(2560f, 850f);
        pp.setNumberPosition(20f, -10f);
        castleGroup.addActor(pp);
        pp = new CastleMapPoint(149, _gameProgress.visitedGameScenesArray[149] ? 0 : 3, _assetManager);
        pp.setPosition(2420f, 630f);
        pp.setNumberPosition(20f, -10f);
        castleGroup.addActor(pp);
        pp = new CastleMapPoint(150, _gameProgress.visitedGameScenesArray[150]?visitedType:notVisitedType, _assetManager);
        pp.setPosition(2340f, 600f);
        pp.setNumberPosition(20f, -10f);
        castleGroup.addActor(pp);
        pp = new CastleMapPoint(151, _gameProgress.visitedGameScenesArray[151] ? 0 : 3, _assetManager);
        pp.setPosition(2480f, 440f);
        pp.setNumberPosition(20f, -10f);
        castleGroup.addActor(pp);
        pp = new CastleMapPoint(152, _gameProgress.visitedGameScenesArray[152]?visitedType:notVisitedType, _assetManager);
        pp.setPosition(2400f, 520f);
        pp.setNumberPosition(20f, -10f);
        castleGroup.addActor(pp);
        pp = new CastleMapPoint(153, _gameProgress.visitedGameScenesArray[153] ? 0 : 3, _assetManager);
        pp.setPosition(2980f, 500f);
        pp.setNumberPosition(20f, -10f);
        castleGroup.addActor(pp);
        pp = new CastleMapPoint(154, _gameProgress.visitedGameScenesArray[154] ? 0 : 3, _assetManager);
        pp.setPosition(510f, 1950f);
        pp.setNumberPosition(20f, -10f);
        castleGroup.addActor(pp);
        pp = new CastleMapPoint(155, _gameProgress.visitedGameScenesArray[155] ? 0 : 3, _assetManager);
        pp.setPosition(1690f, 1580f);
        pp.setNumberPosition(20f, -10f);
        castleGroup.addActor(pp);
        pp = new CastleMapPoint(156, _gameProgress.visitedGameScenesArray[156] ? 0 : 3, _assetManager);
        pp.setPosition(1660f, 1460f);
        pp.setNumberPosition(20f, -10f);
        castleGroup.addActor(pp);
        pp = new CastleMapPoint(157, _gameProgress.visitedGameScenesArray[157] ? 0 : 3, _assetManager);
        pp.setPosition(1260f, 1900f);
        pp.setNumberPosition(20f, -10f);
        castleGroup.addActor(pp);
        pp = new CastleMapPoint(158, _gameProgress.visitedGameScenesArray[158] ? 0 : 3, _assetManager);
        pp.setPosition(2060f, 1360f);
        pp.setNumberPosition(20f, -10f);
        castleGroup.addActor(pp);
        pp = new CastleMapPoint(159, _gameProgress.visitedGameScenesArray[159]?visitedType:notVisitedType, _assetManager);
        pp.setPosition(860f, 1640f);
        pp.setNumberPosition(20f, -10f);
        castleGroup.addActor(pp);
        pp = new CastleMapPoint(160, _gameProgress.visitedGameScenesArray[160] ? 0 : 3, _assetManager);
        pp.setPosition(900f, 1610f);
        pp.setNumberPosition(20f, -10f);
        castleGroup.addActor(pp);
        pp = new CastleMapPoint(161, _gameProgress.visitedGameScenesArray[161] ? 0 : 3, _assetManager);
        pp.setPosition(2300f, 1440f);
        pp.setNumberPosition(20f, -10f);
        castleGroup.addActor(pp);
        pp = new CastleMapPoint(162, _gameProgress.visitedGameScenesArray[162]?visitedType:notVisitedType, _assetManager);
        pp.setPosition(1990f, 1140f);
        pp.setNumberPosition(20f, -10f);
        castleGroup.addActor(pp);
        pp = new CastleMapPoint(163, _gameProgress.visitedGameScenesArray[163] ? 0 : 3, _assetManager);
        pp.setPosition(1790f, 1280f);
        pp.setNumberPosition(20f, -10f);
        castleGroup.addActor(pp);
        pp = new CastleMapPoint(164, _gameProgress.visitedGameScenesArray[164]?visitedType:notVisitedType, _assetManager);
        pp.setPosition(1790f, 1230f);
        pp.setNumberPosition(20f, -10f);
        castleGroup.addActor(pp);
        pp = new CastleMapPoint(165, _gameProgress.visitedGameScenesArray[165] ? 0 : 3, _assetManager);
        pp.setPosition(3190f, 1450f);
        pp.setNumberPosition(20f, -10f);
        castleGroup.addActor(pp);
        pp = new CastleMapPoint(166, _gameProgress.visitedGameScenesArray[166] ? 0 : 3, _assetManager);
        pp.setPosition(3080f, 1530f);
        pp.setNumberPosition(20f, -10f);
        castleGroup.addActor(pp);
        pp = new CastleMapPoint(167, _gameProgress.visitedGameScenesArray[167]?visitedType:notVisitedType, _assetManager);
        pp.setPosition(2270f, 780f);
        pp.setNumberPosition(20f, -10f);
        castleGroup.addActor(pp);
        pp = new CastleMapPoint(168, _gameProgress.visitedGameScenesArray[168] ? 0 : 3, _assetManager);
        pp.setPosition(2650f, 1190f);
        pp.setNumberPosition(20f, -10f);
        castleGroup.addActor(pp);
        pp = new CastleMapPoint(169, _gameProgress.visitedGameScenesArray[169] ? 0 : 3, _assetManager);
        pp.setPosition(3160f, 930f);
        pp.setNumberPosition(20f, -10f);
        castleGroup.addActor(pp);
        pp = new CastleMapPoint(170, _gameProgress.visitedGameScenesArray[170]?visitedType:notVisitedType, _assetManager);
        pp.setPosition(2370f, 830f);
        pp.setNumberPosition(20f, -10f);
        castleGroup.addActor(pp);
        pp = new CastleMapPoint(171, _gameProgress.visitedGameScenesArray[171]?visitedType:notVisitedType, _assetManager);
        pp.setPosition(2760f, 650f);
        pp.setNumberPosition(20f, -10f);
        castleGroup.addActor(pp);
        pp = new CastleMapPoint(172, _gameProgress.visitedGameScenesArray[172] ? 0 : 3, _assetManager);
        pp.setPosition(2880f, 650f);
        pp.setNumberPosition(20f, -10f);
        castleGroup.addActor(pp);
        pp = new CastleMapPoint(173, _gameProgress.visitedGameScenesArray[173] ? 0 : 3, _assetManager);
        pp.setPosition(2640f, 880f);
        pp.setNumberPosition(20f, -10f);
        castleGroup.addActor(pp);
        pp = new CastleMapPoint(174, _gameProgress.visitedGameScenesArray[174] ? 0 : 3, _assetManager);
        pp.setPosition(2610f, 950f);
        pp.setNumberPosition(20f, -10f);
        castleGroup.addActor(pp);
        pp = new CastleMapPoint(175, _gameProgress.visitedGameScenesArray[175] ? 0 : 3, _assetManager);
        pp.setPosition(1980f, 1630f);
        pp.setNumberPosition(20f, -10f);
        castleGroup.addActor(pp);
        pp = new CastleMapPoint(176, _gameProgress.visitedGameScenesArray[176]?visitedType:notVisitedType, _assetManager);
        pp.setPosition(2490f, 500f);
        pp.setNumberPosition(20f, -10f);
        castleGroup.addActor(pp);
        pp = new CastleMapPoint(177, _gameProgress.visitedGameScenesArray[177] ? 0 : 3, _assetManager);
        pp.setPosition(2980f, 600f);
        pp.setNumberPosition(20f, -10f);
        castleGroup.addActor(pp);
        pp = new CastleMapPoint(178, _gameProgress.visitedGameScenesArray[178] ? 0 : 3, _assetManager);
        pp.setPosition(540f, 2060f);
        pp.setNumberPosition(20f, -10f);
        castleGroup.addActor(pp);
        pp = new CastleMapPoint(179, _gameProgress.visitedGameScenesArray[179] ? 0 : 3, _assetManager);
        pp.setPosition(1650f, 2030f);
        pp.setNumberPosition(20f, -10f);
        castleGroup.addActor(pp);
        pp = new CastleMapPoint(180, _gameProgress.visitedGameScenesArray[180] ? 0 : 3, _assetManager);
        pp.setPosition(570f, 1970f);
        pp.setNumberPosition(20f, -10f);
        castleGroup.addActor(pp);
        pp = new CastleMapPoint(181, _gameProgress.visitedGameScenesArray[181]?visitedType:notVisitedType, _assetManager);
        pp.setPosition(1640f, 1640f);
        pp.setNumberPosition(20f, -10f);
        castleGroup.addActor(pp);
        pp = new CastleMapPoint(182, _gameProgress.visitedGameScenesArray[182] ? 0 : 3, _assetManager);
        pp.setPosition(1730f, 1630f);
        pp.setNumberPosition(20f, -10f);
        castleGroup.addActor(pp);
        pp = new CastleMapPoint(183, _gameProgress.visitedGameScenesArray[183]?visitedType:notVisitedType, _assetManager);
        pp.setPosition(1620f, 1510f);
        pp.setNumberPosition(20f, -10f);
        castleGroup.addActor(pp);
        pp = new CastleMapPoint(184, _gameProgress.visitedGameScenesArray[184] ? 0 : 3, _assetManager);
        pp.setPosition(1830f, 1440f);
        pp.setNumberPosition(20f, -10f);
        castleGroup.addActor(pp);
        pp = new CastleMapPoint(185, _gameProgress.visitedGameScenesArray[185]?visitedType:notVisitedType, _assetManager);
        pp.setPosition(1210f, 1940f);
        pp.setNumberPosition(20f, -10f);
        castleGroup.addActor(pp);
        pp = new CastleMapPoint(186, _gameProgress.visitedGameScenesArray[186] ? 0 : 3, _assetManager);
        pp.setPosition(1290f, 1950f);
        pp.setNumberPosition(20f, -10f);
        castleGroup.addActor(pp);
        pp = new CastleMapPoint(187, _gameProgress.visitedGameScenesArray[187]?visitedType:notVisitedType, _assetManager);
        pp.setPosition(2100f, 1450f);
        pp.setNumberPosition(20f, -10f);
        castleGroup.addActor(pp);
        pp = new CastleMapPoint(188, _gameProgress.visitedGameScenesArray[188] ? 0 : 3, _assetManager);
        pp.setPosition(2190f, 1420f);
        pp.setNumberPosition(20f, -10f);
        castleGroup.addActor(pp);
        pp = new CastleMapPoint(189, _gameProgress.visitedGameScenesArray[189]?visitedType:notVisitedType, _assetManager);
        pp.setPosition(970f, 1640f);
        pp.setNumberPosition(20f, -10f);
        castleGroup.addActor(pp);
        pp = new CastleMapPoint(190, _gameProgress.visitedGameScenesArray[190]?visitedType:notVisitedType, _assetManager);
        pp.setPosition(2300f, 1540f);
        pp.setNumberPosition(20f, -10f);
        castleGroup.addActor(pp);
        pp = new CastleMapPoint(191, _gameProgress.visitedGameScenesArray[191] ? 0 : 3, _assetManager);
        pp.setPosition(2390f, 1470f);
        pp.setNumberPosition(20f, -10f);
        castleGroup.addActor(pp);
        pp = new CastleMapPoint(192, _gameProgress.visitedGameScenesArray[192]?visitedType:notVisitedType, _assetManager);
        pp.setPosition(1860f, 1250f);
        pp.setNumberPosition(20f, -10f);
        castleGroup.addActor(pp);
        pp = new CastleMapPoint(193, _gameProgress.visitedGameScenesArray[193] ? 0 : 3, _assetManager);
        pp.setPosition(2590f, 1620f);
        pp.setNumberPosition(20f, -10f);
        castleGroup.addActor(pp);
        pp = new CastleMapPoint(194, _gameProgress.visitedGameScenesArray[194]?visitedType:notVisitedType, _assetManager);
        pp.setPosition(3260f, 1400f);
        pp.setNumberPosition(20f, -10f);
        castleGroup.addActor(pp);
        pp = new CastleMapPoint(195, _gameProgress.visitedGameScenesArray[195] ? 0 : 3, _assetManager);
        pp.setPosition(3030f, 1600f);
        pp.setNumberPosition(20f, -10f);
        castleGroup.addActor(pp);
        pp = new CastleMapPoint(196, _gameProgress.visitedGameScenesArray[196] ? 0 : 3, _assetManager);
        pp.setPosition(2850f, 1460f);
        pp.setNumberPosition(20f, -10f);
        castleGroup.addActor(pp);
        pp = new CastleMapPoint(197, _gameProgress.visitedGameScenesArray[197] ? 0 : 3, _assetManager);
        pp.setPosition(2420f, 1360f);
        pp.setNumberPosition(20f, -10f);
        castleGroup.addActor(pp);
        pp = new CastleMapPoint(198, _gameProgress.visitedGameScenesArray[198] ? 0 : 3, _assetManager);
        pp.setPosition(2800f, 1150f);
        pp.setNumberPosition(20f, -10f);
        castleGroup.addActor(pp);
        pp = new CastleMapPoint(199, _gameProgress.visitedGameScenesArray[199] ? 0 : 3, _assetManager);
        pp.setPosition(3190f, 1000f);
        pp.setNumberPosition(20f, -10f);
        castleGroup.addActor(pp);
        pp = new CastleMapPoint(200, _gameProgress.visitedGameScenesArray[200] ? 0 : 3, _assetManager);
        pp.setPosition(3310f, 1000f);
        pp.setNumberPosition(20f, -10f);
        castleGroup.addActor(pp);
        pp = new CastleMapPoint(201, _gameProgress.visitedGameScenesArray[201] ? 0 : 3, _assetManager);
        pp.setPosition(2050f, 1940f);
        pp.setNumberPosition(20f, -10f);
        castleGroup.addActor(pp);
        pp = new CastleMapPoint(202, _gameProgress.visitedGameScenesArray[202] ? 0 : 3, _assetManager);
        pp.setPosition(2700f, 910f);
        pp.setNumberPosition(20f, -10f);
        castleGroup.addActor(pp);
        pp = new CastleMapPoint(203, _gameProgress.visitedGameScenesArray[203]?visitedType:notVisitedType, _assetManager);
        pp.setPosition(2690f, 980f);
        pp.setNumberPosition(20f, -10f);
        castleGroup.addActor(pp);
        pp = new CastleMapPoint(204, _gameProgress.visitedGameScenesArray[204] ? 0 : 3, _assetManager);
        pp.setPosition(2070f, 1680f);
        pp.setNumberPosition(20f, -10f);
        castleGroup.addActor(pp);
        pp = new CastleMapPoint(205, _gameProgress.visitedGameScenesArray[205]?visitedType:notVisitedType, _assetManager);
        pp.setPosition(2000f, 1720f);
        pp.setNumberPosition(20f, -10f);
        castleGroup.addActor(pp);
        pp = new CastleMapPoint(206, _gameProgress.visitedGameScenesArray[206]?visitedType:notVisitedType, _assetManager);
        pp.setPosition(1620f, 1970f);
        pp.setNumberPosition(20f, -10f);
        castleGroup.addActor(pp);
        pp = new CastleMapPoint(207, _gameProgress.visitedGameScenesArray[207] ? 0 : 3, _assetManager);
        pp.setPosition(1650f, 2080f);
        pp.setNumberPosition(20f, -10f);
        castleGroup.addActor(pp);
        pp = new CastleMapPoint(208, _gameProgress.visitedGameScenesArray[208]?visitedType:notVisitedType, _assetManager);
        pp.setPosition(480f, 1990f);
        pp.setNumberPosition(20f, -10f);
        castleGroup.addActor(pp);
        pp = new CastleMapPoint(209, _gameProgress.visitedGameScenesArray[209]?visitedType:notVisitedType, _assetManager);
        pp.setPosition(590f, 2030f);
        pp.setNumberPosition(20f, -10f);
        castleGroup.addActor(pp);
        pp = new CastleMapPoint(210, _gameProgress.visitedGameScenesArray[210] ? 0 : 3, _assetManager);
        pp.setPosition(880f, 1920f);
        pp.setNumberPosition(20f, -10f);
        castleGroup.addActor(pp);
        pp = new CastleMapPoint(211, _gameProgress.visitedGameScenesArray[211] ? 0 : 3, _assetManager);
        pp.setPosition(950f, 1920f);
        pp.setNumberPosition(20f, -10f);
        castleGroup.addActor(pp);
        pp = new CastleMapPoint(212, _gameProgress.visitedGameScenesArray[212]?visitedType:notVisitedType, _assetManager);
        pp.setPosition(1740f, 1570f);
        pp.setNumberPosition(20f, -10f);
        castleGroup.addActor(pp);
        pp = new CastleMapPoint(213, _gameProgress.visitedGameScenesArray[213] ? 0 : 3, _assetManager);
        pp.setPosition(1780f, 1660f);
        pp.setNumberPosition(20f, -10f);
        castleGroup.addActor(pp);
        pp = new CastleMapPoint(214, _gameProgress.visitedGameScenesArray[214]?visitedType:notVisitedType, _assetManager);
        pp.setPosition(1810f, 1390f);
        pp.setNumberPosition(20f, -10f);
        castleGroup.addActor(pp);
        pp = new CastleMapPoint(215, _gameProgress.visitedGameScenesArray[215] ? 0 : 3, _assetManager);
        pp.setPosition(1910f, 1390f);
        pp.setNumberPosition(20f, -10f);
        castleGroup.addActor(pp);
        pp = new CastleMapPoint(216, _gameProgress.visitedGameScenesArray[216] ? 0 : 3, _assetManager);
        pp.setPosition(2710f, 1660f);
        pp.setNumberPosition(20f, -10f);
        castleGroup.addActor(pp);
        pp = new CastleMapPoint(217, _gameProgress.visitedGameScenesArray[217] ? 0 : 3, _assetManager);
        pp.setPosition(1330f, 1980f);
        pp.setNumberPosition(20f, -10f);
        castleGroup.addActor(pp);
        pp = new CastleMapPoint(218, _gameProgress.visitedGameScenesArray[218] ? 0 : 3, _assetManager);
        pp.setPosition(2450f, 1470f);
        pp.setNumberPosition(20f, -10f);
        castleGroup.addActor(pp);
        pp = new CastleMapPoint(219, _gameProgress.visitedGameScenesArray[219] ? 0 : 3, _assetManager);
        pp.setPosition(2540f, 1710f);
        pp.setNumberPosition(20f, -10f);
        castleGroup.addActor(pp);
        pp = new CastleMapPoint(220, _gameProgress.visitedGameScenesArray[220] ? 0 : 3, _assetManager);
        pp.setPosition(2820f, 1510f);
        pp.setNumberPosition(20f, -10f);
        castleGroup.addActor(pp);
        pp = new CastleMapPoint(221, _gameProgress.visitedGameScenesArray[221]?visitedType:notVisitedType, _assetManager);
        pp.setPosition(2780f, 1460f);
        pp.setNumberPosition(20f, -10f);
        castleGroup.addActor(pp);
        pp = new CastleMapPoint(222, _gameProgress.visitedGameScenesArray[222] ? 0 : 3, _assetManager);
        pp.setPosition(2490f, 1390f);
        pp.setNumberPosition(20f, -10f);
        castleGroup.addActor(pp);
        pp = new CastleMapPoint(223, _gameProgress.visitedGameScenesArray[223]?visitedType:notVisitedType, _assetManager);
        pp.setPosition(2520f, 1340f);
        pp.setNumberPosition(20f, -10f);
        castleGroup.addActor(pp);
        pp = new CastleMapPoint(224, _gameProgress.visitedGameScenesArray[224] ? 0 : 3, _assetManager);
        pp.setPosition(2880f, 1150f);
        pp.setNumberPosition(20f, -10f);
        castleGroup.addActor(pp);
        pp = new CastleMapPoint(225, _gameProgress.visitedGameScenesArray[225] ? 0 : 3, _assetManager);
        pp.setPosition(3190f, 1050f);
        pp.setNumberPosition(20f, -10f);
        castleGroup.addActor(pp);
        pp = new CastleMapPoint(226, _gameProgress.visitedGameScenesArray[226]?visitedType:notVisitedType, _assetManager);
        pp.setPosition(3120f, 1050f);
        pp.setNumberPosition(20f, -10f);
        castleGroup.addActor(pp);
        pp = new CastleMapPoint(227, _gameProgress.visitedGameScenesArray[227] ? 0 : 3, _assetManager);
        pp.setPosition(3370f, 1050f);
        pp.setNumberPosition(20f, -10f);
        castleGroup.addActor(pp);
        pp = new CastleMapPoint(228, _gameProgress.visitedGameScenesArray[228]?visitedType:notVisitedType, _assetManager);
        // Points 227 and 228 share x 3370 and differ by 90 in y, so any overlap between them is
        // resolved in favour of 228, which is drawn later.
        pp.setPosition(3370f, 960f);
        pp.setNumberPosition(20f, -10f);
        castleGroup.addActor(pp);
        pp = new CastleMapPoint(229, _gameProgress.visitedGameScenesArray[229] ? 0 : 3, _assetManager);
        pp.setPosition(2010f, 1990f);
        pp.setNumberPosition(20f, -10f);
        castleGroup.addActor(pp);
        pp = new CastleMapPoint(230, _gameProgress.visitedGameScenesArray[230]?visitedType:notVisitedType, _assetManager);
        pp.setPosition(2090f, 1980f);
        pp.setNumberPosition(20f, -10f);
        castleGroup.addActor(pp);
        pp = new CastleMapPoint(231, _gameProgress.visitedGameScenesArray[231]?visitedType:notVisitedType, _assetManager);
        pp.setPosition(2770f, 905f);
        pp.setNumberPosition(20f, -10f);
        castleGroup.addActor(pp);
        pp = new CastleMapPoint(232, _gameProgress.visitedGameScenesArray[232] ? 0 : 3, _assetManager);
        pp.setPosition(2170f, 1740f);
        pp.setNumberPosition(20f, -10f);
        castleGroup.addActor(pp);
        pp = new CastleMapPoint(233, _gameProgress.visitedGameScenesArray[233]?visitedType:notVisitedType, _assetManager);
        pp.setPosition(2150f, 1630f);
        pp.setNumberPosition(20f, -10f);
        castleGroup.addActor(pp);
        pp = new CastleMapPoint(234, _gameProgress.visitedGameScenesArray[234] ? 0 : 3, _assetManager);
        pp.setPosition(1690f, 2110f);
        pp.setNumberPosition(20f, -10f);
        castleGroup.addActor(pp);
        pp = new CastleMapPoint(235, _gameProgress.visitedGameScenesArray[235] ? 0 : 3, _assetManager);
        pp.setPosition(1630f, 2150f);
        pp.setNumberPosition(20f, -10f);
        castleGroup.addActor(pp);
        pp = new CastleMapPoint(236, _gameProgress.visitedGameScenesArray[236]?visitedType:notVisitedType, _assetManager);
        pp.setPosition(920f, 2000f);
        pp.setNumberPosition(20f, -10f);
        castleGroup.addActor(pp);
        pp = new CastleMapPoint(237, _gameProgress.visitedGameScenesArray[237] ? 0 : 3, _assetManager);
        pp.setPosition(1000f, 1940f);
        pp.setNumberPosition(20f, -10f);
        castleGroup.addActor(pp);
        pp = new CastleMapPoint(238, _gameProgress.visitedGameScenesArray[238] ? 0 : 3, _assetManager);
        pp.setPosition(1840f, 1620f);
        pp.setNumberPosition(20f, -10f);
        castleGroup.addActor(pp);
        pp = new CastleMapPoint(239, _gameProgress.visitedGameScenesArray[239] ? 0 : 3, _assetManager);
        pp.setPosition(2760f, 1690f);
        pp.setNumberPosition(20f, -10f);
        castleGroup.addActor(pp);
        pp = new CastleMapPoint(240, _gameProgress.visitedGameScenesArray[240]?visitedType:notVisitedType, _assetManager);
        pp.setPosition(1320f, 2050f);
        pp.setNumberPosition(20f, -10f);
        castleGroup.addActor(pp);
        pp = new CastleMapPoint(241, _gameProgress.visitedGameScenesArray[241] ? 0 : 3, _assetManager);
        pp.setPosition(1390f, 2020f);
        pp.setNumberPosition(20f, -10f);
        castleGroup.addActor(pp);
        pp = new CastleMapPoint(242, _gameProgress.visitedGameScenesArray[242]?visitedType:notVisitedType, _assetManager);
        pp.setPosition(2390f, 1400f);
        pp.setNumberPosition(20f, -10f);
        castleGroup.addActor(pp);
        pp = new CastleMapPoint(243, _gameProgress.visitedGameScenesArray[243] ? 0 : 3, _assetManager);
        pp.setPosition(2440f, 1430f);
        pp.setNumberPosition(20f, -10f);
        castleGroup.addActor(pp);
        pp = new CastleMapPoint(244, _gameProgress.visitedGameScenesArray[244]?visitedType:notVisitedType, _assetManager);
        pp.setPosition(2570f, 1760f);
        pp.setNumberPosition(20f, -10f);
        castleGroup.addActor(pp);
        pp = new CastleMapPoint(245, _gameProgress.visitedGameScenesArray[245] ? 0 : 3, _assetManager);
        pp.setPosition(1990f, 2190f);
        pp.setNumberPosition(20f, -10f);
        castleGroup.addActor(pp);
        pp = new CastleMapPoint(246, _gameProgress.visitedGameScenesArray[246]?visitedType:notVisitedType, _assetManager);
        pp.setPosition(2730f, 1520f);
        pp.setNumberPosition(20f, -10f);
        castleGroup.addActor(pp);
        pp = new CastleMapPoint(247, _gameProgress.visitedGameScenesArray[247]?visitedType:notVisitedType, _assetManager);
        pp.setPosition(2930f, 1120f);
        pp.setNumberPosition(20f, -10f);
        castleGroup.addActor(pp);
        pp = new CastleMapPoint(248, _gameProgress.visitedGameScenesArray[248] ? 0 : 3, _assetManager);
        pp.setPosition(2880f, 1240f);
        pp.setNumberPosition(20f, -10f);
        castleGroup.addActor(pp);
        pp = new CastleMapPoint(249, _gameProgress.visitedGameScenesArray[249] ? 0 : 3, _assetManager);
        pp.setPosition(3160f, 1100f);
        pp.setNumberPosition(20f, -10f);
        castleGroup.addActor(pp);
        pp = new CastleMapPoint(250, _gameProgress.visitedGameScenesArray[250]?visitedType:notVisitedType, _assetManager);
        // Point 250 at x 3460 is the rightmost in the list. At scale 2 it is drawn at x 6920,
        // inside the 7680 width the keycode 81 handler gives the group.
        pp.setPosition(3460f, 1040f);
        pp.setNumberPosition(20f, -10f);
        castleGroup.addActor(pp);
        pp = new CastleMapPoint(251, _gameProgress.visitedGameScenesArray[251] ? 0 : 3, _assetManager);
        pp.setPosition(3360f, 1110f);
        pp.setNumberPosition(20f, -10f);
        castleGroup.addActor(pp);
        pp = new CastleMapPoint(252, _gameProgress.visitedGameScenesArray[252]?visitedType:notVisitedType, _assetManager);
        pp.setPosition(1970f, 1950f);
        pp.setNumberPosition(20f, -10f);
        castleGroup.addActor(pp);
        pp = new CastleMapPoint(253, _gameProgress.visitedGameScenesArray[253] ? 0 : 3, _assetManager);
        pp.setPosition(1970f, 2000f);
        pp.setNumberPosition(20f, -10f);
        castleGroup.addActor(pp);
        pp = new CastleMapPoint(254, _gameProgress.visitedGameScenesArray[254] ? 0 : 3, _assetManager);
        pp.setPosition(2090f, 2050f);
        pp.setNumberPosition(20f, -10f);
        castleGroup.addActor(pp);
        pp = new CastleMapPoint(255, _gameProgress.visitedGameScenesArray[255] ? 0 : 3, _assetManager);
        pp.setPosition(2030f, 2060f);
        pp.setNumberPosition(20f, -10f);
        castleGroup.addActor(pp);
        pp = new CastleMapPoint(256, _gameProgress.visitedGameScenesArray[256]?visitedType:notVisitedType, _assetManager);
        pp.setPosition(2170f, 1840f);
        pp.setNumberPosition(20f, -10f);
        castleGroup.addActor(pp);
        pp = new CastleMapPoint(257, _gameProgress.visitedGameScenesArray[257]?visitedType:notVisitedType, _assetManager);
        pp.setPosition(1740f, 2110f);
        pp.setNumberPosition(20f, -10f);
        castleGroup.addActor(pp);
        pp = new CastleMapPoint(258, _gameProgress.visitedGameScenesArray[258]?visitedType:notVisitedType, _assetManager);
        pp.setPosition(1560f, 2120f);
        pp.setNumberPosition(20f, -10f);
        castleGroup.addActor(pp);
        pp = new CastleMapPoint(259, _gameProgress.visitedGameScenesArray[259] ? 0 : 3, _assetManager);
        pp.setPosition(1610f, 2200f);
        pp.setNumberPosition(20f, -10f);
        castleGroup.addActor(pp);
        pp = new CastleMapPoint(260, _gameProgress.visitedGameScenesArray[260]?visitedType:notVisitedType, _assetManager);
        pp.setPosition(980f, 2020f);
        pp.setNumberPosition(20f, -10f);
        castleGroup.addActor(pp);
        pp = new CastleMapPoint(261, _gameProgress.visitedGameScenesArray[261] ? 0 : 3, _assetManager);
        pp.setPosition(1080f, 1970f);
        pp.setNumberPosition(20f, -10f);
        castleGroup.addActor(pp);
        pp = new CastleMapPoint(262, _gameProgress.visitedGameScenesArray[262]?visitedType:notVisitedType, _assetManager);
        pp.setPosition(1790f, 1600f);
        pp.setNumberPosition(20f, -10f);
        castleGroup.addActor(pp);
        pp = new CastleMapPoint(263, _gameProgress.visitedGameScenesArray[263] ? 0 : 3, _assetManager);
        pp.setPosition(1840f, 1560f);
        pp.setNumberPosition(20f, -10f);
        castleGroup.addActor(pp);
        pp = new CastleMapPoint(264, _gameProgress.visitedGameScenesArray[264]?visitedType:notVisitedType, _assetManager);
        pp.setPosition(2700f, 1720f);
        pp.setNumberPosition(20f, -10f);
        castleGroup.addActor(pp);
        pp = new CastleMapPoint(265, _gameProgress.visitedGameScenesArray[265] ? 0 : 3, _assetManager);
        pp.setPosition(2770f, 1770f);
        pp.setNumberPosition(20f, -10f);
        castleGroup.addActor(pp);
        pp = new CastleMapPoint(266, _gameProgress.visitedGameScenesArray[266]?visitedType:notVisitedType, _assetManager);
        pp.setPosition(1360f, 2090f);
        pp.setNumberPosition(20f, -10f);
        castleGroup.addActor(pp);
        pp = new CastleMapPoint(267, _gameProgress.visitedGameScenesArray[267]?visitedType:notVisitedType, _assetManager);
        pp.setPosition(2390f, 1520f);
        pp.setNumberPosition(20f, -10f);
        castleGroup.addActor(pp);
        pp = new CastleMapPoint(268, _gameProgress.visitedGameScenesArray[268] ? 0 : 3, _assetManager);
        pp.setPosition(2340f, 2110f);
        pp.setNumberPosition(20f, -10f);
        castleGroup.addActor(pp);
        pp = new CastleMapPoint(269, _gameProgress.visitedGameScenesArray[269] ? 0 : 3, _assetManager);
        // Point 269 jumps to y 2750. Several later points sit between y 2450 and 2880, all within
        // x 2020 to 2290.
        pp.setPosition(2100f, 2750f);
        pp.setNumberPosition(20f, -10f);
        castleGroup.addActor(pp);
        pp = new CastleMapPoint(270, _gameProgress.visitedGameScenesArray[270] ? 0 : 3, _assetManager);
        pp.setPosition(2080f, 2450f);
        pp.setNumberPosition(20f, -10f);
        castleGroup.addActor(pp);
        pp = new CastleMapPoint(271, _gameProgress.visitedGameScenesArray[271]?visitedType:notVisitedType, _assetManager);
        pp.setPosition(3230f, 1120f);
        pp.setNumberPosition(20f, -10f);
        castleGroup.addActor(pp);
        pp = new CastleMapPoint(272, _gameProgress.visitedGameScenesArray[272]?visitedType:notVisitedType, _assetManager);
        pp.setPosition(3430f, 1120f);
        pp.setNumberPosition(20f, -10f);
        castleGroup.addActor(pp);
        pp = new CastleMapPoint(273, _gameProgress.visitedGameScenesArray[273] ? 0 : 3, _assetManager);
        pp.setPosition(1930f, 2040f);
        pp.setNumberPosition(20f, -10f);
        castleGroup.addActor(pp);
        pp = new CastleMapPoint(274, _gameProgress.visitedGameScenesArray[274]?visitedType:notVisitedType, _assetManager);
        pp.setPosition(1990f, 2060f);
        pp.setNumberPosition(20f, -10f);
        castleGroup.addActor(pp);
        pp = new CastleMapPoint(275, _gameProgress.visitedGameScenesArray[275]?visitedType:notVisitedType, _assetManager);
        pp.setPosition(1550f, 2190f);
        pp.setNumberPosition(20f, -10f);
        castleGroup.addActor(pp);
        pp = new CastleMapPoint(276, _gameProgress.visitedGameScenesArray[276]?visitedType:notVisitedType, _assetManager);
        pp.setPosition(1080f, 2020f);
        pp.setNumberPosition(20f, -10f);
        castleGroup.addActor(pp);
        pp = new CastleMapPoint(277, _gameProgress.visitedGameScenesArray[277]?visitedType:notVisitedType, _assetManager);
        pp.setPosition(2830f, 1730f);
        pp.setNumberPosition(20f, -10f);
        castleGroup.addActor(pp);
        pp = new CastleMapPoint(278, _gameProgress.visitedGameScenesArray[278] ? 0 : 3, _assetManager);
        pp.setPosition(2400f, 2080f);
        pp.setNumberPosition(20f, -10f);
        castleGroup.addActor(pp);
        pp = new CastleMapPoint(279, _gameProgress.visitedGameScenesArray[279]?visitedType:notVisitedType, _assetManager);
        pp.setPosition(2370f, 2170f);
        pp.setNumberPosition(20f, -10f);
        castleGroup.addActor(pp);
        pp = new CastleMapPoint(280, _gameProgress.visitedGameScenesArray[280] ? 0 : 3, _assetManager);
        pp.setPosition(2100f, 2790f);
        pp.setNumberPosition(20f, -10f);
        castleGroup.addActor(pp);
        pp = new CastleMapPoint(281, _gameProgress.visitedGameScenesArray[281]?visitedType:notVisitedType, _assetManager);
        pp.setPosition(2170f, 2740f);
        pp.setNumberPosition(20f, -10f);
        castleGroup.addActor(pp);
        pp = new CastleMapPoint(282, _gameProgress.visitedGameScenesArray[282] ? 0 : 3, _assetManager);
        pp.setPosition(2190f, 2500f);
        pp.setNumberPosition(20f, -10f);
        castleGroup.addActor(pp);
        pp = new CastleMapPoint(283, _gameProgress.visitedGameScenesArray[283]?visitedType:notVisitedType, _assetManager);
        pp.setPosition(2020f, 2480f);
        pp.setNumberPosition(20f, -10f);
        castleGroup.addActor(pp);
        pp = new CastleMapPoint(284, _gameProgress.visitedGameScenesArray[284]?visitedType:notVisitedType, _assetManager);
        pp.setPosition(1890f, 2100f);
        pp.setNumberPosition(20f, -10f);
        castleGroup.addActor(pp);
        pp = new CastleMapPoint(285, _gameProgress.visitedGameScenesArray[285] ? 0 : 3, _assetManager);
        pp.setPosition(2470f, 2050f);
        pp.setNumberPosition(20f, -10f);
        castleGroup.addActor(pp);
        pp = new CastleMapPoint(286, _gameProgress.visitedGameScenesArray[286]?visitedType:notVisitedType, _assetManager);
        pp.setPosition(2450f, 2130f);
        pp.setNumberPosition(20f, -10f);
        castleGroup.addActor(pp);
        pp = new CastleMapPoint(287, _gameProgress.visitedGameScenesArray[287] ? 0 : 3, _assetManager);
        pp.setPosition(2180f, 2800f);
        pp.setNumberPosition(20f, -10f);
        castleGroup.addActor(pp);
        pp = new CastleMapPoint(288, _gameProgress.visitedGameScenesArray[288]?visitedType:notVisitedType, _assetManager);
        pp.setPosition(2050f, 2830f);
        pp.setNumberPosition(20f, -10f);
        castleGroup.addActor(pp);
        pp = new CastleMapPoint(289, _gameProgress.visitedGameScenesArray[289] ? 0 : 3, _assetManager);
        pp.setPosition(2180f, 2270f);
        pp.setNumberPosition(20f, -10f);
        castleGroup.addActor(pp);
        pp = new CastleMapPoint(290, _gameProgress.visitedGameScenesArray[290]?visitedType:notVisitedType, _assetManager);
        pp.setPosition(2130f, 2560f);
        pp.setNumberPosition(20f, -10f);
        castleGroup.addActor(pp);
        pp = new CastleMapPoint(291, _gameProgress.visitedGameScenesArray[291]?visitedType:notVisitedType, _assetManager);
        pp.setPosition(2500f, 2110f);
        pp.setNumberPosition(20f, -10f);
        castleGroup.addActor(pp);
        pp = new CastleMapPoint(292, _gameProgress.visitedGameScenesArray[292] ? 0 : 3, _assetManager);
        pp.setPosition(2820f, 1880f);
        pp.setNumberPosition(20f, -10f);
        castleGroup.addActor(pp);
        pp = new CastleMapPoint(293, _gameProgress.visitedGameScenesArray[293]?visitedType:notVisitedType, _assetManager);
        pp.setPosition(2160f, 2850f);
        pp.setNumberPosition(20f, -10f);
        castleGroup.addActor(pp);
        pp = new CastleMapPoint(294, _gameProgress.visitedGameScenesArray[294] ? 0 : 3, _assetManager);
        pp.setPosition(2280f, 2790f);
        pp.setNumberPosition(20f, -10f);
        castleGroup.addActor(pp);
        pp = new CastleMapPoint(295, _gameProgress.visitedGameScenesArray[295]?visitedType:notVisitedType, _assetManager);
        pp.setPosition(2170f, 2340f);
        pp.setNumberPosition(20f, -10f);
        castleGroup.addActor(pp);
        pp = new CastleMapPoint(296, _gameProgress.visitedGameScenesArray[296] ? 0 : 3, _assetManager);
        pp.setPosition(2730f, 1840f);
        pp.setNumberPosition(20f, -10f);
        castleGroup.addActor(pp);
        pp = new CastleMapPoint(297, _gameProgress.visitedGameScenesArray[297]?visitedType:notVisitedType, _assetManager);
        pp.setPosition(2760f, 1920f);
        pp.setNumberPosition(20f, -10f);
        castleGroup.addActor(pp);
        pp = new CastleMapPoint(298, _gameProgress.visitedGameScenesArray[298] ? 0 : 3, _assetManager);
        pp.setPosition(2740f, 1990f);
        pp.setNumberPosition(20f, -10f);
        castleGroup.addActor(pp);
        pp = new CastleMapPoint(299, _gameProgress.visitedGameScenesArray[299]?visitedType:notVisitedType, _assetManager);
        // Point 299 at y 2880 is the highest on the map. At scale 2 it lands at y 5760, still
        // inside the 7680 height.
        pp.setPosition(2290f, 2880f);
        pp.setNumberPosition(20f, -10f);
        castleGroup.addActor(pp);
        pp = new CastleMapPoint(300, _gameProgress.visitedGameScenesArray[300] ? 0 : 3, _assetManager);
        pp.setPosition(2230f, 2380f);
        pp.setNumberPosition(20f, -10f);
        castleGroup.addActor(pp);
        pp = new CastleMapPoint(301, _gameProgress.visitedGameScenesArray[301]?visitedType:notVisitedType, _assetManager);
        pp.setPosition(2720f, 1900f);
        pp.setNumberPosition(20f, -10f);
        castleGroup.addActor(pp);
        pp = new CastleMapPoint(302, _gameProgress.visitedGameScenesArray[302] ? 0 : 3, _assetManager);
        pp.setPosition(2600f, 1910f);
        pp.setNumberPosition(20f, -10f);
        castleGroup.addActor(pp);
        pp = new CastleMapPoint(303, _gameProgress.visitedGameScenesArray[303]?visitedType:notVisitedType, _assetManager);
        pp.setPosition(2680f, 1960f);
        pp.setNumberPosition(20f, -10f);
        castleGroup.addActor(pp);
        pp = new CastleMapPoint(304, _gameProgress.visitedGameScenesArray[304] ? 0 : 3, _assetManager);
        pp.setPosition(2680f, 2020f);
        pp.setNumberPosition(20f, -10f);
        castleGroup.addActor(pp);
        pp = new CastleMapPoint(305, _gameProgress.visitedGameScenesArray[305]?visitedType:notVisitedType, _assetManager);
        pp.setPosition(2230f, 2310f);
        pp.setNumberPosition(20f, -10f);
        castleGroup.addActor(pp);
        pp = new CastleMapPoint(306, _gameProgress.visitedGameScenesArray[306] ? 0 : 3, _assetManager);
        pp.setPosition(2280f, 2370f);
        pp.setNumberPosition(20f, -10f);
        castleGroup.addActor(pp);
        pp = new CastleMapPoint(307, _gameProgress.visitedGameScenesArray[307]?visitedType:notVisitedType, _assetManager);
        pp.setPosition(2600f, 1970f);
        pp.setNumberPosition(20f, -10f);
        castleGroup.addActor(pp);
        pp = new CastleMapPoint(308, _gameProgress.visitedGameScenesArray[308] ? 0 : 3, _assetManager);
        pp.setPosition(2290f, 2220f);
        pp.setNumberPosition(20f, -10f);
        castleGroup.addActor(pp);
        pp = new CastleMapPoint(309, _gameProgress.visitedGameScenesArray[309]?visitedType:notVisitedType, _assetManager);
        pp.setPosition(2620f, 2010f);
        pp.setNumberPosition(20f, -10f);
        castleGroup.addActor(pp);
        pp = new CastleMapPoint(310, _gameProgress.visitedGameScenesArray[310] ? 0 : 3, _assetManager);
        pp.setPosition(2810f, 2050f);
        pp.setNumberPosition(20f, -10f);
        castleGroup.addActor(pp);
        pp = new CastleMapPoint(311, _gameProgress.visitedGameScenesArray[311]?visitedType:notVisitedType, _assetManager);
        pp.setPosition(2290f, 2320f);
        pp.setNumberPosition(20f, -10f);
        castleGroup.addActor(pp);
        pp = new CastleMapPoint(312, _gameProgress.visitedGameScenesArray[312] ? 0 : 3, _assetManager);
        pp.setPosition(2340f, 2390f);
        pp.setNumberPosition(20f, -10f);
        castleGroup.addActor(pp);
        pp = new CastleMapPoint(313, _gameProgress.visitedGameScenesArray[313]?visitedType:notVisitedType, _assetManager);
        pp.setPosition(2340f, 2230f);
        pp.setNumberPosition(20f, -10f);
        castleGroup.addActor(pp);
        pp = new CastleMapPoint(314, _gameProgress.visitedGameScenesArray[314]?visitedType:notVisitedType, _assetManager);
        // Points 313, 314 and 315 at 2340,2230, 2270,2270 and 2320,2280 lie within 70 units of
        // each other, so insertion order decides which one draws on top where they meet.
        pp.setPosition(2270f, 2270f);
        pp.setNumberPosition(20f, -10f);
        castleGroup.addActor(pp);
        pp = new CastleMapPoint(315, _gameProgress.visitedGameScenesArray[315] ? 0 : 3, _assetManager);
        pp.setPosition(2320f, 2280f);
        pp.setNumberPosition(20f, -10f);
        castleGroup.addActor(pp);
        pp = new CastleMapPoint(316, _gameProgress.visitedGameScenesArray[316] ? 0 : 3, _assetManager);
        pp.setPosition(2920f, 2040f);
        pp.setNumberPosition(20f, -10f);
        castleGroup.addActor(pp);
        pp = new CastleMapPoint(317, _gameProgress.visitedGameScenesArray[317]?visitedType:notVisitedType, _assetManager);
        pp.setPosition(2900f, 1960f);
        pp.setNumberPosition(20f, -10f);
        castleGroup.addActor(pp);
        pp = new CastleMapPoint(318, _gameProgress.visitedGameScenesArray[318] ? 0 : 3, _assetManager);
        pp.setPosition(2410f, 2420f);
        pp.setNumberPosition(20f, -10f);
        castleGroup.addActor(pp);
        pp = new CastleMapPoint(319, _gameProgress.visitedGameScenesArray[319]?visitedType:notVisitedType, _assetManager);
        pp.setPosition(2370f, 2350f);
        pp.setNumberPosition(20f, -10f);
        castleGroup.addActor(pp);
        pp = new CastleMapPoint(320, _gameProgress.visitedGameScenesArray[320] ? 0 : 3, _assetManager);
        pp.setPosition(2380f, 2310f);
        pp.setNumberPosition(20f, -10f);
        castleGroup.addActor(pp);
        pp = new CastleMapPoint(321, _gameProgress.visitedGameScenesArray[321]?visitedType:notVisitedType, _assetManager);
        pp.setPosition(2380f, 2260f);
        pp.setNumberPosition(20f, -10f);
        castleGroup.addActor(pp);
        pp = new CastleMapPoint(322, _gameProgress.visitedGameScenesArray[322] ? 0 : 3, _assetManager);
        pp.setPosition(2440f, 2330f);
        pp.setNumberPosition(20f, -10f);
        castleGroup.addActor(pp);
        // Point 323, the last index, mixes the forms: a literal 0 when visited and notVisitedType,
        // 3, when not. It is the final slot of visitedGameScenesArray read here, matching the
        // upper bound of the texture loop.
        pp = new CastleMapPoint(323, _gameProgress.visitedGameScenesArray[323]?0:notVisitedType, _assetManager);
        pp.setPosition(2440f, 2280f);
        pp.setNumberPosition(20f, -10f);
        // After this the group holds 325 children, the background plus 324 points, all positioned
        // in the same 3840-unit space.
        castleGroup.addActor(pp);


        // Logs the group and background sizes at info level; all four values are 3840.0 here,
        // because both sizes were set explicitly and no scaling has happened yet. Image.getWidth
        // returns the size set on the actor, not the texture's pixel width.
        Gdx.app.log("basicWidth", String.valueOf(castleGroup.getWidth()));
        Gdx.app.log("basicHeight", String.valueOf(castleGroup.getHeight()));
        Gdx.app.log("imgBgrWidth", String.valueOf(castleBackground.getWidth()));
        Gdx.app.log("imgBgrHeight", String.valueOf(castleBackground.getHeight()));

        // The pane takes the group as its scrolled widget, clips drawing to its own bounds and
        // lets the player drag across the 3840-unit map.
        ScrollPane scrollPane = new ScrollPane(castleGroup);
        // Lookups with findActor must use this exact string.
        scrollPane.setName("TextScrollPane");

        // Turns off the pane's timed fading, so its scroll bars are not hidden after scrolling
        // stops.
        scrollPane.setFadeScrollBars(false);
        // Anchored at the stage origin, so the pane covers the screen from the bottom-left corner.
        scrollPane.setPosition(0, 0);
        // Sizes the window onto the map from the game manager's screen dimensions. If a dimension
        // exceeds the group's size on that axis, the pane has nothing to scroll along it.
        scrollPane.setSize(_gameManager.getScreenWidth(), _gameManager.getScreenHeight());

        // The pane is the first actor this method adds to the stage root. The labels added
        // afterwards are drawn over the map and, since they are not inside the pane, stay fixed
        // while the map scrolls.
        this.addActor(scrollPane);



        // Надписи на карте (посещено мест)
        Label sceneCountLabel = new Label(_l18nBundle.get("finalStat01") + _gameProgress.getSceneVisitedCount() + "/" + "324", new Label.LabelStyle(_assetManager.get("severina72.ttf", BitmapFont.class), Color.WHITE));
        // The label text is the localised prefix for key finalStat01, followed by the visited
        // count and the fixed total; 37 visited scenes gives the prefix plus 37/324.
        // I18NBundle.get throws MissingResourceException if the key is absent. The label sits 20
        // units from the stage's bottom-left corner.
        sceneCountLabel.setPosition(20f, 20f);

        // A second label with the same text and font, but in black, serves as a drop shadow. Both
        // strings are built from the same calls, so they match as long as the count does not
        // change between the two lines.
        Label sceneCountLabelShadow = new Label(_l18nBundle.get("finalStat01") + _gameProgress.getSceneVisitedCount() + "/" + "324", new Label.LabelStyle(_assetManager.get("severina72.ttf", BitmapFont.class), Color.BLACK));
        // Placed two units left of and below the white label at 20,20, so the black copy shows as
        // an edge toward the bottom-left.
        sceneCountLabelShadow.setPosition(18f, 18f);







        // The shadow is added before the white label so it is drawn underneath. Swapping these two
        // lines would cover the white text with the black copy.
        addActor(sceneCountLabelShadow);
        addActor(sceneCountLabel);
        // The step removed from the group's scale on each keycode 69 release. As a local it is
        // captured by the anonymous listener, which requires it to be effectively final.
        float scaleFactor = 0.15f;
        // Stage.addListener attaches the listener to the root actor. Key events the stage receives
        // reach the root directly or by bubbling up from the focused actor, provided the stage is
        // set as an input processor.
        this.addListener(new InputListener() {

            @Override
            public boolean keyUp(InputEvent event, int keycode) {
                Gdx.app.log("code", String.valueOf(keycode));


                // Keycodes 111 and 4 both ask the game manager to activate the stage named
                // MainGameMenu, passing this stage's viewport and batch along.
                if (keycode == 111) _gameManager.setActiveGameStage("MainGameMenu", getViewport(), getBatch());
                // Same call as the line above for a second keycode, so either key leaves the map.
                if (keycode == 4) _gameManager.setActiveGameStage("MainGameMenu", getViewport(), getBatch());
                // Zooms to a fixed 2x. The scale is set outright, so repeated presses leave it at
                // 2, and the group's size is rescaled to match so the pane's scroll range covers
                // the enlarged map.
                if (keycode == 81) {
                    // The unscaled map size, equal to the background size set in initSceneActions;
                    // the two must change together if the map size changes.
                    float basicWidth = 3840f;
                    float basicHeight = 3840f;
                    float thisScaleX = castleGroup.getScaleX();
                    float thisScaleY = castleGroup.getScaleX();

                    // Scaling applies about the group's origin, which defaults to 0,0, so the map
                    // grows toward the top and right. Point 141 at 3110,1380 is drawn at
                    // 6220,2760.
                    castleGroup.setScale(2f, 2f);

                    // Width and height become 2 x 3840 = 7680. The pane measures a plain Group by
                    // its width and height, not by its scaled bounds, so this is what lets it
                    // scroll across the whole enlarged map.
                    castleGroup.setSize(castleGroup.getScaleX() * basicWidth, castleGroup.getScaleY() * basicHeight);
                    // Handing the same group back makes the pane remove and re-add it as its
                    // child, which invalidates the pane so its next layout uses the 7680 size.
                    scrollPane.setWidget(castleGroup);
                    // These logs report scale 2.0 on both axes and a size of 7680.0 after the
                    // zoom.
                    Gdx.app.log("thisScaleX", String.valueOf(castleGroup.getScaleX()));
                    Gdx.app.log("thisScaleY", String.valueOf(castleGroup.getScaleY()));
                    Gdx.app.log("thisWidth", String.valueOf(castleGroup.getWidth()));
                    Gdx.app.log("thisHeight", String.valueOf(castleGroup.getHeight()));
                }
                // Shrinks the group by a fixed 0.15 per release, applied to both axes through
                // setScale(float).
                if (keycode == 69) {
                    // Starting from 2 after a zoom, presses give 1.85, 1.7, 1.55 and so on; from
                    // the initial 1 they give 0.85, then 0.7. The group size is not touched here,
                    // so the pane's scroll range keeps the last size set, 3840 or 7680. No lower
                    // limit is applied: from 1, seven presses reach about -0.05.
                    castleGroup.setScale(castleGroup.getScaleX() - scaleFactor); // Reduce the scale by the factor
                }



                // Returning true marks every key-up event as handled, including codes with no
                // branch. The stage then reports the event as consumed, and an input multiplexer
                // stops offering it to later processors.
                return true;
            }

        });

    }




}
