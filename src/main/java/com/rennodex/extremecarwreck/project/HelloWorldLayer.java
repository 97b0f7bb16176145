/*
 * Runs a round of block stacking on a Box2D world, stepped each frame by tick after it advances
 * the state in m_nState. ST_NEW makes a random block, ST_SCALE grows it in, and ST_MOVING slides
 * it until a tap gives it a dynamic body (ST_DOWN); ST_DOWN scores once that body sleeps and
 * returns to ST_NEW. Each dropped block's sprite then follows its body, and lose sets ST_NONE,
 * saves a beaten high score and shows LoseView.
 */
package com.rennodex.extremecarwreck.project;

import android.view.MotionEvent;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.World;
import com.rennodex.extremecarwreck.LoseView;
import com.rennodex.extremecarwreck.R;
import com.rennodex.extremecarwreck.common.GameSetting;
import com.rennodex.extremecarwreck.common.Global;
import com.rennodex.extremecarwreck.common.Macros;
import com.rennodex.extremecarwreck.common.SoundManager;

import org.cocos2d.layers.CCLayer;
import org.cocos2d.nodes.CCLabelAtlas;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.ccColor3B;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * The game: a block of random size grows in at the top and slides until a tap drops it onto the
 * stack. A block at rest scores one; one that tips over or falls off ends the round.
 */
public class HelloWorldLayer extends CCLayer
{
	/** Logical units (320x480 screen) a metre. */
	private static final float PTM_RATIO = 32.0f;
	/**
	 * Top edge of the ground in logical units; a block whose centre falls below it has left the
	 * stack.
	 */
	private static final float GROUND_Y = 40.0f;
	private static final float START_Y = 420.0f;
	private static final float SLIDE_SPEED = 120.0f;
	private static final String[] BLOCK_FILES = {"block_small.png", "block_medium.png", "block_large.png"};
	private static final int[] BLOCK_SOUNDS = {R.raw.small, R.raw.medium, R.raw.large};
	private static final Random s_random = new Random();

	private final World m_world = new World(new Vector2(0, -10), true);
	private final List<Body> m_bodies = new ArrayList<Body>();
	private final CCLabelAtlas m_lblScore;
	private int m_nState = Global.ST_NEW;
	private CCSprite m_spBlock;
	private Body m_bodyBlock;
	private int m_nBlockSize;
	private float m_fBlockX, m_fBlockScale, m_fDirection;

	public HelloWorldLayer()
	{
		Global.gCurScore = 0;

		CCSprite spGround = CCSprite.sprite("ground.png");
		float groundHeight = spGround.getContentSize().height;
		// Placed so the ground's top sits at GROUND_Y. Its static body stays out of m_bodies, so
		// the lose check never tests it.
		Macros.LOCATE_NODE(this, spGround, CGPoint.ccp(160, GROUND_Y - groundHeight / 2));
		Macros.SET_SCALE(spGround);
		addBox(spGround, 160, GROUND_Y - groundHeight / 2, BodyDef.BodyType.StaticBody);

		m_lblScore = Global.GetNumSprite(ccColor3B.ccWHITE, 0);
		Macros.POSITION_NODE(m_lblScore, 160, 455);
		addChild(m_lblScore, 2);

		SoundManager.sharedSoundManager().playEffect(R.raw.start);
		schedule("tick");
		setIsTouchEnabled(true);
	}

	/** A body of the sprite's size at (x, y) in logical units. */
	private Body addBox(CCSprite sprite, float x, float y, BodyDef.BodyType type)
	{
		BodyDef def = new BodyDef();
		def.type = type;
		// Logical units become metres, so (160, 420) is body position (5, 13.125). The box's half
		// extents are half the sprite's content size divided by 32.
		def.position.set(x / PTM_RATIO, y / PTM_RATIO);
		Body body = m_world.createBody(def);
		PolygonShape shape = new PolygonShape();
		shape.setAsBox(sprite.getContentSize().width / 2 / PTM_RATIO, sprite.getContentSize().height / 2 / PTM_RATIO);
		body.createFixture(shape, 1).setFriction(0.8f);
		shape.dispose();
		body.setUserData(sprite);
		return body;
	}

	public void tick(float dt)
	{
		switch (m_nState)
		{
		case Global.ST_NONE:
			// Returns before stepping, so the world that lose freed is never stepped again.
			return;
		case Global.ST_NEW:
			m_nBlockSize = s_random.nextInt(BLOCK_FILES.length);
			m_spBlock = CCSprite.sprite(BLOCK_FILES[m_nBlockSize]);
			m_fBlockX = 160;
			m_fBlockScale = 0;
			m_fDirection = 1;
			Macros.POSITION_NODE(m_spBlock, m_fBlockX, START_Y);
			addChild(m_spBlock, 1);
			m_nState = Global.ST_SCALE;
			break;
		case Global.ST_SCALE:
			// Grows by 2 a second, so a block reaches full size after half a second, about 30
			// frames at 60 per second.
			m_fBlockScale = Math.min(1, m_fBlockScale + dt * 2);
			if (m_fBlockScale == 1)
				m_nState = Global.ST_MOVING;
			break;
		case Global.ST_MOVING:
			float halfWidth = m_spBlock.getContentSize().width / 2;
			m_fBlockX += m_fDirection * SLIDE_SPEED * dt;
			// Bounces off the logical edges: a 64-wide block turns at 32 and 288, and it reaches
			// 288 from 160 about 1.07 s after it starts to slide.
			if (m_fBlockX < halfWidth || m_fBlockX > 320 - halfWidth)
			{
				m_fBlockX = Math.max(halfWidth, Math.min(320 - halfWidth, m_fBlockX));
				m_fDirection = -m_fDirection;
			}
			Macros.POSITION_NODE(m_spBlock, m_fBlockX, START_Y);
			break;
		case Global.ST_DOWN:
			// The world was made with sleeping allowed, and Box2D lets a body sleep only after it
			// has rested a while, so a block still rocking is not yet scored.
			if (!m_bodyBlock.isAwake())
			{
				Global.gCurScore++;
				m_lblScore.setString(String.valueOf(Global.gCurScore));
				SoundManager.sharedSoundManager().playEffect(BLOCK_SOUNDS[m_nBlockSize]);
				m_nState = Global.ST_NEW;
			}
			break;
		}
		m_spBlock.setScaleX(m_fBlockScale * Macros.m_szScale.width);
		m_spBlock.setScaleY(m_fBlockScale * Macros.m_szScale.height);

		m_world.step(dt, 8, 3);
		for (Body body : m_bodies)
		{
			Vector2 pos = body.getPosition();
			CCSprite sprite = (CCSprite) body.getUserData();
			Macros.POSITION_NODE(sprite, pos.x * PTM_RATIO, pos.y * PTM_RATIO);
			sprite.setRotation((float) -Math.toDegrees(body.getAngle()));
			// A block tilted past 45 degrees either way, or whose centre drops below the ground's
			// top, ends the round. Returning skips the remaining bodies, as the world is now
			// freed.
			if (Math.abs(body.getAngle()) > Math.PI / 4 || pos.y * PTM_RATIO < GROUND_Y)
			{
				lose();
				return;
			}
		}
	}

	@Override
	public boolean ccTouchesBegan(MotionEvent event)
	{
		// Taps in any other state are ignored, so only one block falls at a time.
		if (m_nState != Global.ST_MOVING)
			return false;
		m_bodyBlock = addBox(m_spBlock, m_fBlockX, START_Y, BodyDef.BodyType.DynamicBody);
		m_bodies.add(m_bodyBlock);
		m_nState = Global.ST_DOWN;
		return true;
	}

	private void lose()
	{
		m_nState = Global.ST_NONE;
		if (Global.gCurScore > GameSetting.getIntValue("HIGH_SCORE", 0))
		{
			Global.gHighScore = Global.gCurScore;
			GameSetting.putValue("HIGH_SCORE", Global.gCurScore);
		}
		m_world.dispose();
		addChild(new LoseView(), 10);
	}
}
