/*
 * Holds the game's progress and loads its content. load builds 50 picture-pair layers, packs the
 * UI images into one texture atlas, fills the static Assets fields and sounds, refreshes the ad
 * providers and reads the difference hotspots. currentIndex selects the active layer in
 * levels.layers and is shared by the navigation, hint and mark methods. saveState and loadState
 * write and read one binary file in a fixed field order, and restart resets and shuffles the
 * levels.
 */
package com.norsalix.finddifferencerooms;

import com.norsalix.AdListener;
import com.norsalix.AtlasHelper;
import com.norsalix.Logger;
import com.norsalix.ads.AdProvider;
import com.norsalix.net.GameConnection;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.Vector2;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;

public class GameState {
	public GameConnection connection = new GameConnection();
	public AtlasHelper atlas;
	public String differencesFile = "differences.dat";
	public String gameStateFile = "gamestate.dat";
	public PuzzleBoard levels = new PuzzleBoard();
	public int currentIndex = 0;
	public boolean soundEnabled = true;
	public boolean finished = false;
	public ArrayList<ScoreEntry> highScores = new ArrayList<ScoreEntry>();
	/**
	 * No-op default; AndroidLauncher replaces this in onStart.
	 */
	public AdListener onTopApps = new AdListener() {
		@Override
		public void run() {
		}		
	};
	/**
	 * AndroidLauncher fills this before load runs, and load refreshes every provider in it.
	 */
	public ArrayList<AdProvider> adUnits = new ArrayList<AdProvider>();
	public AdListener onMoreGames = new AdListener() {
		@Override
		public void run() {
		}
	};
	
	public void load() {
		atlas = new AtlasHelper(1024, 1024, Texture.TextureFilter.MipMapLinearLinear, true);

		// Clearing first keeps a repeated load from appending a second set of layers.
		levels.layers.clear();
		// Layer i uses file names with a two-digit index; for example, i = 7 loads 07-a.jpg and
		// 07-b.jpg. layer.level keeps i so that loadState can find the layer after shuffling.
		for (int i = 0; i < 50; ++i) {
			String fileA = String.format("%02d-a.jpg", i);
			String fileB = String.format("%02d-b.jpg", i);
			Sprite imgA = new Sprite(
					new Texture(Gdx.files.internal(fileA)));
			Sprite imgB = new Sprite(
					new Texture(Gdx.files.internal(fileB)));
			// Both images are flipped vertically, as the background is below.
			imgA.flip(false, true);
			imgB.flip(false, true);
			PuzzleLayer layer = new PuzzleLayer();
			layer.level = i;
			layer.leftImage = imgA;
			layer.rightImage = imgB;
			levels.layers.add(layer);
		}
		Assets.background = new Sprite(
				new Texture(Gdx.files.internal("background_find-differences.jpg")));
		Assets.background.flip(false, true);
		Assets.highscore = new Sprite(AtlasHelper.loadTexture("highscore.png"));
		Assets.gameOver  = new Sprite(AtlasHelper.loadTexture("game-over.png"));
		Assets.youveWon  = new Sprite(AtlasHelper.loadTexture("youve-won.png"));        

		// Every image is queued on the packer first. getRegion and getFont are called only after
		// generateTextureAtlas has built the atlas and stored it in AtlasHelper.textureAtlas.
		atlas.addImage("white.png", "white");
		atlas.addImage("star-outline.png", "star-outline");
		atlas.addImage("circle-outline.png", "circle-outline");
		atlas.addImage("circle-outline2.png", "circle-outline2");
		atlas.addImage("bulb-off.png", "bulb-off");
		atlas.addImage("bulb-on.png", "bulb-on");
		atlas.addImage("hint-off.png", "hint-off");
		atlas.addImage("hint-on.png", "hint-on");
		atlas.addImage("title.png", "title");
		atlas.addImage("start.png", "start");
		atlas.addImage("top-apps.png", "top-apps");
		atlas.addImage("next.png", "next");
		atlas.addImage("resume.png", "resume");
		atlas.addImage("fault.png", "fault");
		atlas.addImage("sound-on.png", "sound-on");
		atlas.addImage("sound-off.png", "sound-off");
		atlas.addImage("home.png", "home");
		atlas.addImage("retry.png", "retry");
		atlas.addImage("new-game.png", "new-game");
		atlas.addImage("green-star.png", "green-star");
		atlas.addImage("more-games.png", "more-games");
		atlas.addImage("john-hancock_0.png", "john-hancock-font");
		atlas.addImage("star.png", "star");
		atlas.addImage("mouse1.png", "mouse1");
		atlas.addImage("mouse2.png", "mouse2");
		AtlasHelper.textureAtlas = atlas.packer.generateTextureAtlas(
				Texture.TextureFilter.Linear,
				Texture.TextureFilter.MipMapLinearLinear,
				true);

		Assets.white      = atlas.getRegion("white");
		Assets.title      = atlas.getRegion("title");
		Assets.starOutline   = atlas.getRegion("star-outline");
		Assets.circleOutline = atlas.getRegion("circle-outline");
		Assets.circleOutline2 = atlas.getRegion("circle-outline2");
		Assets.bulbOff       = atlas.getRegion("bulb-off");
		Assets.bulbOn        = atlas.getRegion("bulb-on");
		Assets.hintOff       = atlas.getRegion("hint-off");
		Assets.hintOn        = atlas.getRegion("hint-on");
		Assets.start        = atlas.getRegion("start");
		Assets.topApps       = atlas.getRegion("top-apps");
		Assets.next         = atlas.getRegion("next");
		Assets.resume       = atlas.getRegion("resume");
		Assets.fault        = atlas.getRegion("fault");
		Assets.soundOn        = atlas.getRegion("sound-on");
		Assets.soundOff       = atlas.getRegion("sound-off");
		Assets.home         = atlas.getRegion("home");
		Assets.retry        = atlas.getRegion("retry");
		Assets.newGame        = atlas.getRegion("new-game");
		Assets.greenStar        = atlas.getRegion("green-star");
		// The font's page image was packed under the name john-hancock-font, and its glyph layout
		// comes from john-hancock.fnt.
		Assets.johnHancockFont   = atlas.getFont("john-hancock-font", "john-hancock.fnt");
		Assets.moreGames        = atlas.getRegion("more-games");
		Assets.star              = atlas.getRegion("star");
		Assets.mouseFrame1       = atlas.getRegion("mouse1");
		Assets.mouseFrame2       = atlas.getRegion("mouse2");

		Assets.winSound = Gdx.audio.newSound(Gdx.files.internal("win.mp3"));
		Assets.winGameSound = Gdx.audio.newSound(Gdx.files.internal("win-game.mp3"));
		Assets.loseSound = Gdx.audio.newSound(Gdx.files.internal("lose.mp3"));
		Assets.loseGameSound = Gdx.audio.newSound(Gdx.files.internal("lose-game.mp3"));
		Assets.buttonPressSound = Gdx.audio.newSound(Gdx.files.internal("button-press.wav"));

        Assets.starOutline.setScale(0.5f);
		// centre the star outline on its origin
        Assets.starOutline.setOrigin(
			-Assets.starOutline.getWidth() * 0.5f,
			-Assets.starOutline.getHeight() * 0.5f);
		Assets.circleOutline.setScale(0.6f);
		for (AdProvider adProvider: adUnits)
			adProvider.refreshAd();
		// Hotspots are read while the layers are still in level order, because loadDifferences
		// assigns file entries to layers by list position.
		loadDifferences();
		levels.reset();
	}
	
	public void nextPair() {
		// Wraps around: with 50 layers, index 49 moves to 0.
		++currentIndex;
		if (currentIndex >= levels.layers.size())
			currentIndex = 0;
	}
	
	public void previousPair() {
		// Wraps backward: index 0 moves to the last layer, which is 49 when there are 50.
		--currentIndex;
		if (currentIndex < 0)
			currentIndex = levels.layers.size() - 1;
	}
	
	public int pickRandomHint() {
		// Draws ids from 0 to 4 until getMatched returns -1 for the current layer. The loop only
		// exits once it finds such an id, so at least one of the five must be unmatched.
		int nextHintId;
		do {
			nextHintId = AtlasHelper.random.nextInt(5); 
		} while (levels.getMatched(currentIndex, nextHintId) != -1);
		return nextHintId;
	}

	public boolean isLastPair() {
		return currentIndex == levels.layers.size() - 1;
	}
	
	/**
	 * Stores the mistake position on the current layer and also counts it in the board-wide
	 * mistake total that saveState writes.
	 */
	public void addMark(float x, float y) {
		levels.layers.get(currentIndex).mistakeMarks.add(new Vector2(x, y));
		levels.mistakes++;
	}
	
	public PuzzleLayer currentPair() {
		return getPair(currentIndex);
	}

	public PuzzleLayer getPair(int index) {
		return levels.layers.get(index); 
	}

	/**
	 * Returns the stored list itself, so any change the caller makes alters the layer's hotspots.
	 */
	public ArrayList<Vector2> getHotspots(int group) {
		return levels.layers.get(currentIndex).hotspots.get(group);
	}
	
	/**
	 * Reads the hotspot file in this order: an ignored leading int, a layer count, then for each
	 * layer a difference count and, for each difference, a point count followed by x and y floats.
	 * Entry i goes to levels.layers.get(i). Any error, such as a missing file or more entries than
	 * layers, is logged, and the layers read before it keep their new hotspots.
	 */
	public void loadDifferences() {
		FileHandle file = Gdx.files.internal(differencesFile);
		try {
			DataInputStream in = new DataInputStream(file.read());
			in.readInt();
			int size = in.readInt();
			for (int i = 0; i < size; ++i) {
				levels.layers.get(i).hotspots.clear();
				int diffCount = in.readInt();
				ArrayList<ArrayList<Vector2>> diff = new ArrayList<ArrayList<Vector2>>();
				for (int j = 0; j < diffCount; ++j) {
					int pointCount = in.readInt();
					ArrayList<Vector2> pd = new ArrayList<Vector2>();
					for (int k = 0; k < pointCount; ++k) {
						float x = in.readFloat();
						float y = in.readFloat(); 
						pd.add(new Vector2(x, y));
					}
					diff.add(pd);
				}
				levels.layers.get(i).hotspots = diff;
			}
			in.close();
		} catch (Exception e) {
			Logger.sink.log(AtlasHelper.formatError("load-differences", e));
		}
	}
	
	/**
	 * Writes in this order: a leading 0, the layer count, each layer's level followed by its own
	 * data, then currentIndex, score, bonus, hints, mistakes, ticks, the finished flag, the
	 * high-score count and entries, and the sound flag. loadState must read the same sequence.
	 * write(false) replaces any earlier file.
	 */
	public void saveState() {
		FileHandle file = Gdx.files.local(gameStateFile);
		DataOutputStream out = new DataOutputStream(file.write(false));
		try {
			out.writeInt(0);
			out.writeInt(levels.layers.size());
			for (PuzzleLayer layer: levels.layers) {
				out.writeInt(layer.level);
				layer.writeTo(out);
			}
			out.writeInt(currentIndex);
			out.writeInt(levels.score);
			out.writeInt(levels.bonus);
			out.writeInt(levels.hints);
			out.writeInt(levels.mistakes);
			out.writeInt(levels.ticks);
			out.writeBoolean(finished);
			out.writeInt(highScores.size());
			for (ScoreEntry se: highScores)
				se.writeTo(out);
			out.writeBoolean(soundEnabled);
			out.close();
		} catch (IOException e) {
			Logger.sink.log(AtlasHelper.formatError("save", e));
		}		
	}
	
	/**
	 * Reverses saveState. After sorting, the saved level number is used directly as an index into
	 * levels.layers, and the new list keeps the saved order, which may be shuffled. For example, a
	 * save listing levels 12, 3 and 40 makes those three layers the new list in that order. If
	 * reading fails, the error is logged, and the layers and fields read so far keep their new
	 * values.
	 */
	public void loadState() {
		FileHandle file = Gdx.files.local(gameStateFile);
		try {
			Collections.sort(levels.layers);
			DataInputStream in = new DataInputStream(file.read());
			in.readInt();
			int size = in.readInt();
			ArrayList<PuzzleLayer> newLayers = new ArrayList<PuzzleLayer>();
			for (int i = 0; i < size; ++i) {
				int level = in.readInt();
				PuzzleLayer layer = levels.layers.get(level);
				layer.readFrom(in);
				newLayers.add(layer);
			}
			levels.layers = newLayers;
			currentIndex = in.readInt();
			levels.score = in.readInt();
			levels.bonus = in.readInt();
			levels.hints = in.readInt();
			levels.mistakes = in.readInt();
			levels.ticks = in.readInt();
			finished = in.readBoolean();
			highScores.clear();
			// hintMarksSize holds the number of ScoreEntry records that follow.
			int hintMarksSize = in.readInt();
			for (int i = 0; i < hintMarksSize; ++i) {
				ScoreEntry se = new ScoreEntry();
				se.readFrom(in);
				highScores.add(se);
			}
			soundEnabled = in.readBoolean();
			in.close();
		} catch (Exception e) {
			Logger.sink.log(AtlasHelper.formatError("load", e));
		}		
	}
	
	/**
	 * Clears the finished flag and resets the levels, then shuffles the layers so a new game plays
	 * the pairs in random order from index 0.
	 */
	public void restart() {
		finished = false;
		currentIndex = 0;
		levels.reset();
		Collections.shuffle(levels.layers);
	}
	
	public boolean hasSavedState() {
		FileHandle file = Gdx.files.local(gameStateFile);
		return file.exists();
	}		
	
	/**
	 * Sounds play only while soundEnabled is true; the flag is saved and restored with the game
	 * state.
	 */
	public void playSound(Sound sound) {
		if (soundEnabled)
			sound.play();
	}
}
