/*
 * Runs single script commands and conditions on the actors that Scripts.start loads, then reads
 * the results from the actor, its body, or the resource manager's slots and flags. run executes a
 * command on an actor and returns a number. check evaluates a condition in an event context that
 * holds the acting actor and the other actor.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static unnamed.Scripts.block;
import static unnamed.Scripts.rec;
import static unnamed.Scripts.run;
import static unnamed.Scripts.val;
import static unnamed.Scripts.b;
import static unnamed.Scripts.s;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ActorsTest {

	/**
	 * Evaluates the condition with the current resource manager and null as the last argument; the
	 * cast throws ClassCastException for a command that is not a condition.
	 */
	static boolean check(ActionBase condition, Actor actor, Actor other) {
		EventContext ctx = new EventContext();
		ctx.actor = actor;
		ctx.otherActor = other;
		return ((ConditionBase) condition).check(ResourceManager.getInstance(), ctx, null);
	}

	@Test
	public void actorPropertiesAreSetAndRead() {
		ResourceManager rm = Scripts.start();
		Actor a = GameEnvironment.current.actors[0];
		// The copy commands below write actor values into slots 10 to 15, where the asserts read
		// them; the pivot, flag and reset checks read the actor directly.
		rm.setScale(1, 30);
		rm.setScale(2, 2);
		run(a, FloatSetAction.class, b(0), 10);
		run(a, FloatSetAction.class, b(3), 1);
		run(a, PairSetAction.class, b(2), 4, 5);
		run(a, ScaleAction.class, b(3), 1.5f, 2f, 2, 2);
		run(a, IntAddAction.class, b(0), s(7));
		run(a, IntAddAction.class, b(3), s(1));
		run(a, ShiftAction.class, s(1));
		run(a, FlagSetAction.class, false);
		run(a, SetFlagEvent.class, s(2), true);
		run(a, EntityValueCopyAction.class, b(0), s(10), s(11));
		run(a, EntityValueCopyAction.class, b(2), s(12));
		run(a, EntityValueCopyAction.class, b(4), s(13), s(14));
		run(a, EntityValueCopyAction.class, b(1), s(15));
		assertEquals(10f, rm.getScale(10), 0);
		assertEquals(30f, rm.getScale(11), 0);
		assertEquals(37f, rm.getScale(12), 0);
		assertEquals(3f, rm.getScale(13), 0);
		assertEquals(4f, rm.getScale(14), 0);
		assertEquals(65536f, rm.getScale(15), 0);
		assertTrue(a.getFlags()[4] && a.getFlags()[2]);
		assertEquals(4f, a.pivotX, 0);
		// Reset brings the value back to 0 and the x scale back to 1 after all the changes above.
		run(a, ResetActorCommand.class);
		assertEquals(0, a.getValue());
		assertEquals(1f, a.getScaleX(), 0);
	}

	@Test
	public void bodyCommandsMoveAndSetTheBody() {
		ResourceManager rm = Scripts.start();
		Actor a = GameEnvironment.current.actors[0];
		Body body = a.body;
		rm.setScale(1, 3);
		rm.setScale(2, 4);
		rm.setScale(3, -10);
		// Slots 1 and 2 hold 3 and 4, and this force leaves velocity (6, 8). The same force with
		// slot 0 in place of slot 3 then leaves x at 6.
		run(a, ApplyForceCommand.class, b(0), s(3), s(1), s(2));
		assertEquals(6f, body.getVelocity().x, 0.0001f);
		assertEquals(8f, body.getVelocity().y, 0.0001f);
		run(a, ApplyForceCommand.class, b(0), s(0), s(1), s(2));
		assertEquals(6f, body.getVelocity().x, 0.0001f);
		// Halving the speed gives x 3, which the body state command with kind 1 then copies into
		// slot 4.
		run(a, MultiplySpeedCommand.class, b(0), 0.5f);
		run(a, BodyStateCommand.class, b(1), s(4), s(5));
		assertEquals(3f, rm.getScale(4), 0.001f);
		// The value 999 leaves x at 3 while y becomes 7; with -9999 and kind 1, y becomes 4.
		run(a, SetPositionCommand.class, 999f, 7f);
		assertEquals(3f, body.getVelocity().x, 0);
		assertEquals(7f, body.getVelocity().y, 0);
		run(a, SetPositionCommand.class, -9999f, b(1), 1f, 2f);
		assertEquals(4f, body.getVelocity().y, 0);
		run(a, BodyStateCommand.class, b(0), s(6), s(0));
		assertTrue(rm.flags[6]);
		run(a, SetLockedCommand.class, true);
		run(a, SetSpeedCommand.class, 2.5f);
		run(a, SetAngularSpeedCommand.class, 1.5f);
		run(a, SetFrictionCommand.class, 0.5f);
		run(a, SetActiveCommand.class, false);
		run(a, SetEnabledCommand.class, false);
		run(a, SetStateCommand.class, b(2));
		run(a, SetAnimationCommand.class, "loading");
		assertFalse(body.movable || body.active || body.enabled);
		assertEquals(2.5f + 1.5f + 0.5f + 2, body.speed + body.angularSpeed + body.friction
				+ body.state, 0);
		assertEquals("loading", body.animation.name);

		body.getCenter().set(0, 0);
		a.setPosition(10, 0);
		rm.setScale(7, 90);
		// Trace: with the body's centre at the origin and the actor at (10, 0), the 90 held in
		// slot 7 turns the actor a quarter turn to (0, 10).
		run(a, ApplyTransformCommand.class, b(0), 7);
		assertEquals(0f, a.getX(), 0.001f);
		assertEquals(10f, a.getY(), 0.001f);
	}

	@Test
	public void actorConditionsAndChildBlocks() {
		ResourceManager rm = Scripts.start();
		Actor a = GameEnvironment.current.actors[0], near = GameEnvironment.current.actors[1];
		// near stands at (3, 4); the range 6 finds it and the range 5 does not.
		run(near, PairSetAction.class, b(0), 3, 4);
		assertTrue(check(Scripts.cmd(NearbyTargetCondition.class, block(), block(), b(0), 6,
				val(2, 1)), a, null));
		assertFalse(check(Scripts.cmd(NearbyTargetCondition.class, block(), block(), b(0), 5,
				val(2, 1)), a, null));

		// With these operands the condition holds when the other actor is the acting actor itself
		// and fails for near.
		ActionBase isSelf = Scripts.cmd(ObjectRefCondition.class, block(), block(), val(0, 0));
		assertTrue(check(isSelf, a, a));
		assertFalse(check(isSelf, a, near));

		// The data's actors have no children: nothing runs, the chain goes on once.
		byte[] tick = rec(IntAddAction.class, b(2), s(1));
		assertEquals(1, run(a, ChildIterateAction.class, block(tick), block(tick), b(0), s(9)));
		assertEquals(0, a.getValue());

		// Object kind 1 with these bytes gives the actor the resource manager's image 0, and the
		// condition with the same bytes then holds; with a leading -1 it fails.
		run(a, ObjectSetCommand.class, block(), block(), b(1), new byte[] { 0, 1, 0, 0 }, b(0),
				s(0));
		assertSame(rm.takeImage(0), a.image);
		ActionBase showsImage = Scripts.cmd(ObjectSetCondition.class, block(), block(), b(1),
				new byte[] { 0, 1, 0, 0 });
		assertTrue(check(showsImage, a, null));
		assertFalse(check(Scripts.cmd(ObjectSetCondition.class, block(), block(), b(-1), b(1),
				new byte[] { 0, 1, 0, 0 }, b(1)), a, null));
		run(a, ObjectSetCommand.class, block(), block(), b(0), new byte[] { 0, 1, 0, 0 }, b(0),
				s(0));
		a.animation.frame = 3;
		assertTrue(check(Scripts.cmd(StepCondition.class, block(), block(), b(1), s(2), b(1),
				s(4)), a, null));
		assertFalse(check(Scripts.cmd(StepCondition.class, block(), block(), b(1), s(2), b(0),
				s(4)), a, null));

		// Releasing the environment marks both actors used here as destroyed.
		rm.releaseEnvironment();
		assertTrue(a.destroyed && near.destroyed);
	}
}
