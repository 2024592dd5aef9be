package unnamed;

/**
 * A script command. In the data it is a short type code, the index of its class in TYPES, then
 * what the command's read takes; a condition's then and else blocks come before its own fields.
 * It runs with execute and calls its callback's proceed once when it is done.
 */
public abstract class ActionBase implements Deserializable {

	/** The command classes by type code. */
	static final Class[] TYPES = {
			AppendStringEvent.class, ApplyForceCommand.class, ApplyTransformCommand.class,
			ArrayLottery.class, BaziEvent.class, BodyStateCommand.class, CallFunctionEvent.class,
			ChangeStateEvent.class, ChannelJoinCommand.class, ChannelLeaveCommand.class,
			ChannelNotifyCommand.class, ChannelRequestCommand.class, ChannelSelectCommand.class,
			CharAtEvent.class, ChildIterateAction.class, ClearStringEvent.class,
			CompareCondition.class, ConditionCheck.class, ConditionalGroupAction.class,
			ConditionalTextAction.class, CountTimeOp.class, DateEvent.class, DebugPrintEvent.class,
			DualByteAction.class, EncryptedStringAction.class, EntityValueCopyAction.class,
			FlagAction.class, FlagCheckCondition.class, FlagCondition.class, FlagSetAction.class,
			FloatSetAction.class, GameLoopAction.class, GameStepAction.class, GameTickAction.class,
			InsertStringEvent.class, IntAddAction.class, IntValueAction.class,
			LoadTableAction.class, LoadingBarAction.class, MachineInfoAction.class,
			MultiplySpeedCommand.class, NearbyTargetCondition.class, ObjectRefCondition.class,
			ObjectSetCommand.class, ObjectSetCondition.class, OperateAssign.class,
			PairSetAction.class, PaybackCommand.class, PlatformCallAction.class,
			RandomRangePick.class, ResetActorCommand.class, ResetStateEvent.class,
			ScaleAction.class, SceneDataCommand.class, SceneLayoutCommand.class,
			ScenePlayCommand.class, SceneResetCommand.class, SceneSelectCommand.class,
			SceneSetCommand.class, SceneSetupCommand.class, SdkInfoAction.class,
			SetActiveCommand.class, SetAngularSpeedCommand.class, SetAnimationCommand.class,
			SetBoolFlagAction.class, SetBoolVarAction.class, SetEnabledCommand.class,
			SetFlagAction.class, SetFlagEvent.class, SetFloatVarAction.class,
			SetFrictionCommand.class, SetLockedCommand.class, SetPointVarAction.class,
			SetPositionCommand.class, SetShortSlotAction.class, SetShortValueAction.class,
			SetSpeedCommand.class, SetStateCommand.class, SetStateEvent.class,
			SetValueVarAction.class, ShareRequestAction.class, ShieldedWordCheckEvent.class,
			ShiftAction.class, ShopPurchaseCommand.class, ShopRequestCommand.class,
			ShortIndexAction.class, StepAction.class, StepCondition.class,
			StringCompareCondition.class, StringLengthEvent.class, TableAction.class,
			TableClear.class, TableCopy.class, TableLoop.class, TableRowAction.class,
			TableWrite.class, ThreeModeIntAction.class, TimeSetCommand.class, TimeToVar.class,
			ToggleEvent.class, TwoModeDataAction.class, TwoModeNumericAction.class,
			TwoModeStringAction.class, UMengEventEndAction.class, UMengEventStartAction.class,
			UMengParamAction.class, UMengShareAction.class, UuidAction.class,
			ValueCheckCondition.class, ValuePush.class, XiaomiLoginAction.class,
			ShowDialogAction.class
	};

	public abstract void read(DataInput in);

	public abstract void execute(ResourceManager rm, EventContext ctx, ActionCallback callback);

	/** Runs the command on its own, on no actor. */
	public void destroy() {
		execute(ResourceManager.getInstance(), new EventContext(), new ActionCallback());
	}

	/** Reads one command: its type code picks its class. */
	public static ActionBase readCommand(DataInput in) {
		short type = in.readShort();
		ActionBase command;
		try {
			command = (ActionBase) TYPES[type].getDeclaredConstructor().newInstance();
		} catch (ReflectiveOperationException | ArrayIndexOutOfBoundsException e) {
			throw new GameException("unknown command " + type, e);
		}
		if (command instanceof ConditionBase) {
			((ConditionBase) command).thenAction.readBlock(in);
			((ConditionBase) command).elseAction.readBlock(in);
		}
		command.read(in);
		return command;
	}

	/** A short count, then each command. */
	public static ActionBase[] readCommands(DataInput in) {
		ActionBase[] commands = new ActionBase[in.readShort()];
		for (int i = 0; i < commands.length; i++)
			commands[i] = readCommand(in);
		return commands;
	}
}
