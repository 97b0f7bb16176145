// Stand-in for the cocos2d-android engine: a node of the scene tree; it draws nothing.
package org.cocos2d.nodes;

import java.lang.reflect.Method;
import java.util.*;

import org.cocos2d.actions.base.CCFiniteTimeAction;
import org.cocos2d.types.*;

public class CCNode {
	public CCNode parent_;
	protected CGPoint position_ = CGPoint.ccp(0, 0);
	protected CGSize contentSize_ = CGSize.make(0, 0);
	/** 0.5 where the position is the centre (sprites, items), else 0. */
	protected float anchor_;
	protected float scaleX_ = 1, scaleY_ = 1, rotation_;
	protected boolean visible_ = true;
	private int zOrder_;
	private final List<CCNode> children_ = new ArrayList<>();
	private final List<CCFiniteTimeAction> actions_ = new ArrayList<>();
	private final List<String> scheduled_ = new ArrayList<>();

	public void addChild(CCNode child) {
		addChild(child, 0);
	}

	public void addChild(CCNode child, int z) {
		int i = children_.size();
		while (i > 0 && children_.get(i - 1).zOrder_ > z)
			i--;
		child.zOrder_ = z;
		child.parent_ = this;
		children_.add(i, child);
	}

	public List<CCNode> getChildren() {
		return children_;
	}

	public void removeFromParentAndCleanup(boolean cleanup) {
		if (parent_ != null)
			parent_.children_.remove(this);
		parent_ = null;
		if (cleanup) {
			actions_.clear();
			scheduled_.clear();
		}
	}

	public void setPosition(float x, float y) {
		position_ = CGPoint.ccp(x, y);
	}

	public CGPoint getPosition() {
		return position_;
	}

	public CGSize getContentSize() {
		return contentSize_;
	}

	public void setScale(float s) {
		scaleX_ = scaleY_ = s;
	}

	public void setScaleX(float s) {
		scaleX_ = s;
	}

	public void setScaleY(float s) {
		scaleY_ = s;
	}

	public float getScaleX() {
		return scaleX_;
	}

	public float getScaleY() {
		return scaleY_;
	}

	public void setRotation(float degrees) {
		rotation_ = degrees;
	}

	public void setVisible(boolean v) {
		visible_ = v;
	}

	public boolean getVisible() {
		return visible_;
	}

	/** From the node's lower left corner to the screen, unrotated. */
	public CGPoint convertToWorldSpace(float x, float y) {
		float px = position_.x + scaleX_ * (x - anchor_ * contentSize_.width);
		float py = position_.y + scaleY_ * (y - anchor_ * contentSize_.height);
		return parent_ == null ? CGPoint.ccp(px, py) : parent_.convertToWorldSpace(px, py);
	}

	/**
	 * Like convertToWorldSpace, this ignores rotation, which the engine's node transform includes.
	 */
	public CGPoint convertToNodeSpace(float x, float y) {
		CGPoint p = parent_ == null ? CGPoint.ccp(x, y) : parent_.convertToNodeSpace(x, y);
		return CGPoint.ccp((p.x - position_.x) / scaleX_ + anchor_ * contentSize_.width,
				(p.y - position_.y) / scaleY_ + anchor_ * contentSize_.height);
	}

	public void runAction(CCFiniteTimeAction action) {
		actions_.add(action);
	}

	/** Calls selector(float seconds) every frame. */
	public void schedule(String selector) {
		scheduled_.add(selector);
	}

	/** One frame of dt seconds for this node and all below it. */
	public void tick(float dt) {
		for (CCFiniteTimeAction a : new ArrayList<>(actions_))
			if (a.step(this, dt))
				actions_.remove(a);
		for (String s : new ArrayList<>(scheduled_))
			perform(this, s, dt);
		for (CCNode c : new ArrayList<>(children_))
			c.tick(dt);
	}

	@Override
	public String toString() {
		return getClass().getSimpleName();
	}

	/** Calls target's method of that name that takes as many arguments. */
	public static void perform(Object target, String selector, Object... args) {
		try {
			for (Method m : target.getClass().getMethods())
				if (m.getName().equals(selector) && m.getParameterCount() == args.length) {
					m.setAccessible(true);
					m.invoke(target, args);
					return;
				}
			throw new NoSuchMethodException(selector);
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
	}
}
