/*
 * Runs one round of the spot-the-difference game. Two pictures are stacked vertically; a tap
 * inside either is turned into image pixel coordinates and passed to PuzzleBoard.findMatch, and
 * the result drives the bonus, the sounds, fading highlights and star particles. Five mistakes
 * lose the round and five found differences solve it. Either outcome starts a delay, a white fade
 * and a countdown, after which update hands over to the results, level score or game-over screen.
 * game.levels is the shared state, saved through game.saveState, and updateLayout must run before
 * any tap is mapped.
 */
package com.norsalix.finddifferencerooms.game;

import com.norsalix.AdListener;
import com.norsalix.AtlasHelper;
import com.norsalix.Logger;
import com.norsalix.RoomScore;
import com.norsalix.Viewport;
import com.norsalix.ads.AdProvider;
import com.norsalix.entity.Particle;
import com.norsalix.finddifferencerooms.Assets;
import com.norsalix.finddifferencerooms.GameState;
import com.norsalix.finddifferencerooms.PuzzleBoard;
import com.norsalix.finddifferencerooms.ScoreEntry;
import com.norsalix.ui.CounterWidget;
import com.norsalix.ui.ImageWidget;
import com.norsalix.ui.WidgetList;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.Vector2;

import java.util.ArrayList;
import java.util.Collections;

public class GameScreen extends Viewport
{
    /**
     * A short-lived marker for one tap; group is -1 for a miss, so drawPicture never enlarges a
     * circle for it.
     */
    class Highlight
    {
        public final Vector2 position = new Vector2();
        public float alpha = 1.0f;
        public boolean correct;
        public int group;

        public Highlight( int group, Vector2 position, boolean correct )
        {
            this.group = group;
            this.position.set( position );
            this.correct = correct;
        }

        public void fade()
        {
            // At 0.95 per update, alpha drops below the 0.01 cut-off in isAlive after about 90
            // updates.
            alpha *= 0.95f;
        }

        public boolean isAlive()
        {
            return alpha > 0.01f;
        }
    }

	GameState game;

	public RoomScore hud = new RoomScore( 0 );

	/**
	 * Corners of the two picture panels in world units, set by updateLayout.
	 */
	final Vector2 leftPanel = new Vector2();
    final Vector2 rightPanel = new Vector2();
    /**
     * Texture size in pixels versus the drawn panel size; their ratios convert between image and
     * panel coordinates.
     */
    final Vector2 imageSize = new Vector2();
    final Vector2 panelSize = new Vector2();

    /**
     * Panel units per image pixel, passed to findMatch so its 55 cut-off is measured on screen
     * rather than in image pixels.
     */
    float scaleX = 0.0f;
    float scaleY = 0.0f;

    float uiScale = 0.4f;

    boolean lost = false;
    boolean solved = false;
    /**
     * Updates to wait after the round ends before fading. endDelay then counts down only while the
     * fade runs, so the next screen opens 196 updates after the end.
     */
    int delay = 75;
    /**
     * Multiplied by 0.95 per update once fading; render draws a white cover with alpha 1 - fade.
     */
    float fade = 1.0f;
    int endDelay = 120;

    WidgetList stage;
    ImageWidget muteButton;
    ImageWidget hintButton;
    ImageWidget menuButton;
    CounterWidget scoreLabel;

    ArrayList<Highlight> marks = new ArrayList<Highlight>();
    ArrayList<Particle> particles = new ArrayList<Particle>();

    public GameScreen( GameState game )
    {
    	this.game = game;

        autoClear = true;

        stage = new WidgetList();

        menuButton = new ImageWidget( new AdListener()
        {
            @Override
            public void run()
            {
                game.playSound( Assets.buttonPressSound );
                setScreen( new MainMenuScreen( game ) );
            }
        }, Assets.home, null );
        stage.add( menuButton );

        scoreLabel = new CounterWidget( Assets.johnHancockFont );
        scoreLabel.localized = true;
        scoreLabel.color.set( 0.0f, 0.0f, 0.0f, 1.0f );
        scoreLabel.value = game.levels.score;
        stage.add(scoreLabel);

        muteButton = new ImageWidget( new AdListener()
        {
            @Override
            public void run()
            {
                game.soundEnabled = !game.soundEnabled;

                game.playSound( Assets.buttonPressSound );

                if ( game.soundEnabled )
                {
                    muteButton.normalTexture = Assets.soundOn;
                }
                else
                {
                    muteButton.normalTexture = Assets.soundOff;
                }
            }
        }, Assets.soundOn, null );
        stage.add( muteButton );

        hintButton = new ImageWidget( new AdListener()
        {
            @Override
            public void run()
            {
                game.playSound( Assets.buttonPressSound );

                // A hint needs a hint left and fewer than 5 found differences. It reveals the
                // group chosen by game.pickRandomHint by recording hotspot 0, which earns no
                // bonus, and the bulb turns off once the last hint is spent.
                if ( game.levels.hints > 0 )
                {
                	if ( game.levels.countMatched( game.currentIndex ) < 5 )
                	{
                		game.levels.hints--;
                		int group = game.pickRandomHint();
                        game.levels.markMatched( game.currentIndex, group, 0 );
                        if ( game.levels.hints > 0 )
                        {
                            hintButton.normalTexture = Assets.bulbOn;
                        }
                        else
                        {
                            hintButton.normalTexture = Assets.bulbOff;
                        }
                	}
                }
            }
        }, game.levels.hints > 0 ? Assets.bulbOn : Assets.bulbOff, null );
        stage.add( hintButton );

        // Sets the panel positions and scales before the first update can map a tap.
        updateLayout();

        for (AdProvider ap : game.adUnits)
        {
        	ap.requestAd();
        }

        // Bonus and ticks restart for each pair while score carries over, so the time bonus counts
        // from when this screen opens.
        game.levels.bonus = 0;
        game.levels.ticks = 0;
    }

    /**
     * Fits both pictures to the screen's aspect: the panel is 380 units tall scaled by height over
     * width, and 1.5 times as wide. On a 1080 by 1920 screen the factor is about 1.78, giving a
     * panel about 676 by 1013; marginX centres it horizontally.
     */
    void updateLayout()
	{
		float imageWidth = game.currentPair().leftImage.getTexture().getWidth();
		float imageHeight = game.currentPair().leftImage.getTexture().getHeight();
		imageSize.set( imageWidth, imageHeight );

		float compressionFactor = (float) screenHeight / screenWidth;

		float panelHeight = 380.0f * compressionFactor;
		float panelWidth = panelHeight * 1.5f;
		float marginX = ( virtualWidth - panelWidth ) * 0.5f;
		// Starts 5 units past the offset that render also uses as the edge of its end-of-round
		// white cover.
		float marginY = 5.0f + ( virtualWidth * compressionFactor - virtualWidth ) * -0.5f;
		leftPanel.set( marginX, marginY );
		// the second picture sits below the first one
		rightPanel.set( leftPanel.x, 5.0f + ( leftPanel.y + panelHeight ) );
		panelSize.set( panelWidth, panelHeight );

		// Both sprites share the panel size, so one scaleX and scaleY serve either picture.
		game.currentPair().leftImage.setSize( panelSize.x, panelSize.y );
		game.currentPair().rightImage.setSize( panelSize.x, panelSize.y );

		scaleX = panelSize.x / imageSize.x;
        scaleY = panelSize.y / imageSize.y;
	}

    @Override
    public void resize( int width, int height )
    {
        // Re-runs the layout because the panels depend on the screen's aspect.
        super.resize( width, height );
        updateLayout();
    }

	@Override
	public void update()
	{
	    stage.handleTouch( input, this );

        // The clock stops once the game is finished, which freezes timeBonus.
        if ( !game.finished )
        {
            game.levels.tick();
        }

        // The buttons are re-placed on every update in the band 5 units past the second picture,
        // so a layout change moves them too.
        float bottom = rightPanel.y + panelSize.y + 5.0f;
        float spacing = 20.0f;
        float buttonWidth = 75.0f;

        menuButton.width = 75;
        menuButton.height = 75;
        menuButton.x = 2 * buttonWidth;
        menuButton.y = bottom + spacing;

        // The muted icon is narrower: 105 * 0.4 = 42 units wide, against 68.4 when sound is on.
        muteButton.height = 171 * uiScale;
        if ( game.soundEnabled )
        {
            muteButton.width = 171 * uiScale;
        }
        else
        {
            muteButton.width = 105 * uiScale;
        }
        muteButton.x = 50.0f;
        muteButton.y = bottom + spacing;

        hintButton.height = 100;
        hintButton.width = 100;
        hintButton.x = 600.0f;
        hintButton.y = bottom + spacing;

        // The label shows hud.score; hud.target is set from the bonus further down, after a tap is
        // handled.
        scoreLabel.value = hud.score;
        scoreLabel.width = 4 * 30;
        scoreLabel.height = 4 * 30;
        scoreLabel.x = 360.0f;
        scoreLabel.y = bottom + spacing;

        hud.calculate();

        final float mx = toWorldX( input.x );
        final float my = toWorldY( input.y );

        // Converts a world point to image pixels: with a 600-unit panel showing a 1200-pixel
        // image, a tap 150 units from the panel edge becomes pixel 300. findMatch then multiplies
        // differences back by scaleX.
        final float dx = ( mx - leftPanel.x ) * imageSize.x / panelSize.x;
        final float dy = ( my - leftPanel.y ) * imageSize.y / panelSize.y;

        // Same mapping for the second panel; both pictures share one set of hotspots, so a tap on
        // either one can score.
        final float dxRight = ( mx - rightPanel.x ) * imageSize.x / panelSize.x;
        final float dyRight = ( my - rightPanel.y ) * imageSize.y / panelSize.y;

        // Taps are ignored once the round has ended, but the fade counters and animations below
        // keep running.
        if ( !lost && !solved )
        {
            if ( input.touchCount > 0 )
            {
            	// The bounds are strict, so a tap exactly on a panel edge counts as outside and is
            	// ignored.
            	if ( mx > leftPanel.x && mx < leftPanel.x + panelSize.x && my > leftPanel.y && my < leftPanel.y + panelSize.y )
            	{
            		PuzzleBoard.MatchResult match = game.levels.findMatch( game.currentIndex, dx, dy, scaleX, scaleY );
	                // A miss is recorded through game.addMark, plays the lose sound and shows red
	                // particles.
	                if ( match.group == -1 )
	                {
	                	game.addMark( mx, my );
	                	game.playSound( Assets.loseSound );
	                	marks.add( new Highlight( match.group, new Vector2( mx, my ), false ) );
                        spawnParticles( mx, my, 10, false );
	                }
	                else
	                {
	                    spawnParticles( mx, my, 10, true );
	                    // Only a newly found difference earns 1500 and a growing circle; tapping a
	                    // found one again just shows green particles.
	                    if ( !match.alreadyMatched )
	                    {
	                    	game.playSound( Assets.winSound );
	                    	game.levels.bonus += 1500;
	                    	marks.add( new Highlight( match.group, new Vector2( mx, my ), true ) );
	                    }
	                }
	                game.saveState();
            	}
            	else if ( mx > rightPanel.x && mx < rightPanel.x + panelSize.x && my > rightPanel.y && my < rightPanel.y + panelSize.y )
            	{
	                PuzzleBoard.MatchResult match = game.levels.findMatch( game.currentIndex, dxRight, dyRight, scaleX, scaleY );
	                if ( match.group == -1 )
	                {
	                	game.addMark( mx, my );
	                	game.playSound( Assets.loseSound );
	                	marks.add( new Highlight( match.group, new Vector2( mx, my ), false ) );
                        spawnParticles( mx, my, 10, false );
	                }
	                else
	                {
                        spawnParticles( mx, my, 10, true );
                        if ( !match.alreadyMatched )
	                    {
	                    	game.playSound( Assets.winSound );
	                    	game.levels.bonus += 1500;
	                    	marks.add( new Highlight( match.group, new Vector2( mx, my ), true ) );
	                    }
	                }
	                game.saveState();
            	}

            	hud.target = game.levels.bonus;

                // Five mistakes lose the round, matching the five slots drawn in render.
                if ( game.levels.mistakes >= 5 )
                {
                    lost = true;
                    game.finished = true;
                }

                // Solving the last pair adds the bonus and time bonus here; earlier pairs add them
                // when the results screen is built.
                if ( game.levels.countMatched( game.currentIndex ) >= 5 )
                {
                    solved = true;
                    if ( game.isLastPair() )
                    {
                        game.finished = true;
                        game.levels.score += game.levels.bonus + game.levels.timeBonus();
                    }
                }

                if ( game.finished)
                {
                    // Only the newest entry stays highlighted. Sorting ascending and then
                    // reversing puts the best score first, and the list is cut to 10. A zero score
                    // is never entered.
                    for ( ScoreEntry entry : game.highScores )
                    {
                        entry.highlighted = false;
                    }

                    if (game.levels.score > 0) {
	                    game.highScores.add( new ScoreEntry( game.levels.score, true ) );

	                    Collections.sort( game.highScores );
	                    Collections.reverse( game.highScores );

	                    while ( game.highScores.size() > 10 )
	                    {
	                        game.highScores.remove( game.highScores.size() - 1 );
	                    }
                    }
                }

                // Saves on every update that has a touch down, in addition to the saves after a
                // tap inside a panel.
                game.saveState();
            }
        }

        // The hand-over happens only after delay and endDelay have both run out.
        if ( endDelay <= 0 )
        {
            if ( solved )
            {
                game.nextPair();
                game.saveState();

                // Asks each ad unit in turn and stops at the first whose showAd returns true.
                for (AdProvider ap : game.adUnits)
                {
                    if ( ap.showAd() )
                    {
                        break;
                    }
                }

                if ( game.finished )
                {
                	LevelScoreScreen levelScore = new LevelScoreScreen( game );
                	levelScore.scoreCounter.target = game.levels.score;
                	setScreen( levelScore );
                }
                else
                {
                    // The counters are set before this pair's bonus and time bonus are added to
                    // score on the line below, so scoreCounter targets the old score.
                    ResultsScreen nextLevel = new ResultsScreen( game );
                    nextLevel.scoreCounter.score = 0;
                    nextLevel.scoreCounter.target = game.levels.score;
                    nextLevel.bonusCounter.score = 0;
                    nextLevel.bonusCounter.target = game.levels.bonus;
                    
                    game.levels.score += game.levels.bonus + game.levels.timeBonus();
                    
                    nextLevel.timeBonusCounter.target = game.levels.timeBonus();
                	setScreen( nextLevel );
                }
            }
            if ( lost )
            {
            	GameOverScreen gameOver = new GameOverScreen( game );
            	gameOver.scoreCounter.target = game.levels.score;
            	setScreen( gameOver );
            }
        }

        // Once the round has ended, waits delay updates, then fades and counts endDelay down
        // together.
        if ( solved || lost )
        {
            if ( delay > 0 )
            {
                delay--;
            }
            else
            {
                fade *= 0.95f;
                if ( endDelay > 0 )
                {
                    endDelay--;
                }
            }
        }

        // debug keys for switching between picture pairs
        switch ( input.keyCode )
        {
            case 72:
                game.nextPair();
                updateLayout();
                break;

            case 71:
                game.previousPair();
                updateLayout();
                break;

            case 36:
                updateLayout();
                break;
                
            // -1 is passed over silently; any other unlisted code is printed.
            case -1:
            	break;
                
            default:
                System.out.println( "key: " + input.keyCode );
                break;
        }

        {
            // Builds a new list rather than removing items during the loop; a mark fades only
            // while alive and is dropped on the first update after it dies.
            ArrayList<Highlight> newMarks = new ArrayList<Highlight>();
            for ( Highlight mark : marks )
            {
                if ( mark.isAlive() )
                {
                    newMarks.add( mark );
                    mark.fade();
                }
            }
            marks = newMarks;
        }

        // Same pattern for particles: only active ones are updated and kept.
        ArrayList<Particle> stillActive = new ArrayList<Particle>();
        for ( Particle p : particles )
        {
            if ( p.isActive() )
            {
                stillActive.add( p );
                p.update();
            }
        }
        particles = stillActive;

        try
        {
            // Sleeps 10 ms on every update; an interrupt is logged and the update carries on.
            Thread.sleep( 10 );
        }
        catch ( Exception e )
        {
            Logger.instance.log( "ERROR: " + e.getMessage() );
        }
	}

    /**
     * Spawns n star particles at a world point. Each is flung in a random direction with a random
     * integer speed from AtlasHelper.randomInt(5, 10) and pulled by a constant 0.3 force in y;
     * correct taps tint them green, misses red.
     */
    void spawnParticles( float x, float y, int n, boolean correct )
    {
        for ( int i = 0; i < n; i++ )
        {
            Particle p = new Particle( 0, AtlasHelper.randomInt( 10, 20 ) );
            p.angle = AtlasHelper.randomFloat( 180 );
            p.lifetime = AtlasHelper.randomInt( 80, 120 );
            p.growth = AtlasHelper.randomFloat( 0.95f, 0.98f );
            p.position.set( x, y );
            p.angularVelocity = AtlasHelper.randomFloat( 0.3f );
            p.size.set( 100, 100 );
            p.sprite = Assets.star;

            Vector2 vel = new Vector2( AtlasHelper.randomInt( 5, 10 ), 0.0f );
            vel.rotate( AtlasHelper.random.nextFloat() * 360.0f );

            p.velocity.set( vel );
            p.force.y = 0.3f;

            if ( correct )
            {
                p.red = 0.5f;
                p.green = 0.9f;
                p.blue = 0.5f;
            }
            else
            {
                p.red = 0.8f;
                p.green = 0.2f;
                p.blue = 0.2f;
            }

            particles.add( p );
        }
    }

    /**
     * Draws a picture and then, for each of the five groups, a circle on the hotspot whose index
     * equals the group's recorded find; -1 matches none, so unfound groups get no circle. The
     * first live highlight of a group adds up to 50 to the 70-unit size, so a fresh find starts at
     * 120 and shrinks back as it fades.
     */
    void drawPicture( Sprite image, float x, float y )
    {
        image.setPosition( x, y );
        image.draw( batch );

        for ( int group = 0; group < 5; group++ )
        {
            int index = 0;
            for ( Vector2 hotspot : game.getHotspots( group ) )
            {
                if ( index == game.levels.getMatched( game.currentIndex, group ) )
                {
                    float size = 70.0f;
                    for ( Highlight h : marks )
                    {
                        if ( h.group == group && h.isAlive() )
                        {
                           size += h.alpha * 50.0f;
                           break ;
                        }
                    }
                    // Converts hotspot pixels to world units, the inverse of the mapping in
                    // update; the circle is then centred on this point.
                    float mx = x + hotspot.x / imageSize.x * panelSize.x;
                    float my = y + hotspot.y / imageSize.y * panelSize.y;

                    Assets.circleOutline2.setSize( size, size );
                    Assets.circleOutline2.setPosition( mx - size * 0.5f, my - size * 0.5f );
                    Assets.circleOutline2.draw( batch );
                }
                else
                {
                    index++;
                    continue;
                }
                index++;
            }
        }
    }

	@Override
	public void render( float deltaTime )
	{
        Gdx.gl.glClearColor( 1.0f, 1.0f, 1.0f, 1.0f );
        Gdx.gl.glClear( GL20.GL_COLOR_BUFFER_BIT );

        batch.begin();

        drawPicture( game.currentPair().leftImage, leftPanel.x, leftPanel.y );
        drawPicture( game.currentPair().rightImage, rightPanel.x, rightPanel.y );

        float bottomPanelY = rightPanel.y + panelSize.y + 5.0f;

        // A grey band past the second picture holds the buttons, mistake slots and hint icons.
        Assets.white.setColor(0.7f, 0.7f, 0.7f, 1.0f);
        Assets.white.setBounds( -50.0f, bottomPanelY, 1000.0f, 200.0f );
        Assets.white.draw( batch );

        for ( Vector2 mark : game.currentPair().mistakeMarks )
        {
            Assets.fault.setSize( 30.0f, 30.0f );
            Assets.fault.setPosition( mark.x - 30.0f * 0.5f, mark.y - 30.0f * 0.5f );
            Assets.fault.draw( batch );
        }

        // Five slots: one fault icon for each mistake so far, and green stars for the rest.
        for ( int i = 0; i < 5; i++ )
        {
            Sprite t;
            if ( i < game.levels.mistakes ) {
                t = Assets.fault;
            }
            else
            {
                t = Assets.greenStar;
            }
            t.setBounds( 350.0f + i * 30.0f, bottomPanelY + 70.0f, 30.0f, 30.0f );
            t.draw( batch );
        }

        float ix = 0.0f;
        float iy = 0.0f;
        for ( int i = 0; i < 10; i++ )
        {
            if ( i % 5 == 0 )
            {
                iy += 1.0f;
                ix = 0.0f;
            }
            Sprite t;
            // Lights the last hints icons: with 3 hints left the test is 6 < i, so icons 7, 8 and
            // 9 are on. The icons form two rows of five, 33 units apart, because iy steps at i = 0
            // and i = 5.
            if ( 10 - game.levels.hints - 1 < i )
            {
                t = Assets.hintOn;
            }
            else
            {
                t = Assets.hintOff;
            }
            float scale = 1.1f;
            t.setBounds( 730.0f + ix * 30.0f * scale, bottomPanelY + iy * 30.0f * scale, 30.0f, 30.0f );
            t.draw( batch );
            ix += 1.0f;
        }

        for ( Particle p : particles )
        {
            p.draw( batch );
        }

        batch.end();

        uiBatch.begin();

        stage.render( uiBatch, screenWidth, screenHeight );

        // The cover spans the visible area and grows more opaque as fade drops toward 0.
        if ( solved || lost )
        {
            Assets.white.setColor(1.0f, 1.0f, 1.0f, 1.0f - fade );

            float ratio = (float) screenHeight / screenWidth;
            Assets.white.setBounds( 0.0f, ( virtualWidth - virtualWidth * ratio ) * 0.5f, virtualWidth, ratio * virtualWidth );

            Assets.white.draw( uiBatch );
        }

        // On desktop, a drawn cursor follows the pointer and switches frame while pressed; the
        // 16-pixel shift is applied in screen coordinates before conversion.
        if ( AtlasHelper.platform == AtlasHelper.PlatformType.DESKTOP )
        {
            Sprite mouse = Assets.mouseFrame1;
            if ( input.isPressed() ) mouse = Assets.mouseFrame2;
            mouse.setSize( 64, 64 );
            mouse.setPosition( toWorldX( input.x - 16 ), toWorldY( input.y - 16 ) );
            mouse.draw( uiBatch );
        }

        uiBatch.end();
	}
}
