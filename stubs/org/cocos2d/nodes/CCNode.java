// Stand-in for the cocos2d-android engine (no registry serves it): a node of the scene tree. It draws
// nothing; the director steps its actions and scheduled selectors every frame.
package org.cocos2d.nodes;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.cocos2d.actions.base.CCFiniteTimeAction;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGSize;

public class CCNode {
	public CCNode parent_;
	protected CGPoint position_ = CGPoint.ccp(0, 0);
	protected CGSize contentSize_ = CGSize.make(0, 0);
	/** 0.5 for nodes drawn around their position (sprites, labels, items), 0 for layers and menus. */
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

	public void setPosition(CGPoint p) {
		setPosition(p.x, p.y);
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

	public float getRotation() {
		return rotation_;
	}

	public void setVisible(boolean v) {
		visible_ = v;
	}

	public boolean getVisible() {
		return visible_;
	}

	/** Local point (from the node's lower left corner) to the screen; rotation is left out. */
	public CGPoint convertToWorldSpace(float x, float y) {
		float px = position_.x + scaleX_ * (x - anchor_ * contentSize_.width);
		float py = position_.y + scaleY_ * (y - anchor_ * contentSize_.height);
		return parent_ == null ? CGPoint.ccp(px, py) : parent_.convertToWorldSpace(px, py);
	}

	public CGPoint convertToNodeSpace(float x, float y) {
		CGPoint p = parent_ == null ? CGPoint.ccp(x, y) : parent_.convertToNodeSpace(x, y);
		return CGPoint.ccp((p.x - position_.x) / scaleX_ + anchor_ * contentSize_.width,
				(p.y - position_.y) / scaleY_ + anchor_ * contentSize_.height);
	}

	public void runAction(CCFiniteTimeAction action) {
		actions_.add(action);
	}

	/** Calls the method of that name with the frame's time in seconds every frame. */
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

	/** Calls target's public method of that name that takes as many arguments as given. */
	public static void perform(Object target, String selector, Object... args) {
		try {
			for (Method m : target.getClass().getMethods())
				if (m.getName().equals(selector) && m.getParameterCount() == args.length) {
					m.setAccessible(true);
					m.invoke(target, args);
					return;
				}
			throw new NoSuchMethodException(selector);
		} catch (InvocationTargetException e) {
			throw e.getCause() instanceof RuntimeException ? (RuntimeException) e.getCause()
					: new RuntimeException(e.getCause());
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
	}
}
