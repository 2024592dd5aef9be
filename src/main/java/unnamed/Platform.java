package unnamed;

/**
 * The platform the game runs on: it makes the sinks through which the game reaches the device.
 * AppSetup installs the one in use.
 */
public abstract class Platform {
	private static Platform instance;

	public static Platform getInstance() {
		return instance;
	}

	public static void setInstance(Platform platform) {
		instance = platform;
	}

	public static Logger createLogger() {
		return new Logger() {
		};
	}

	public abstract UiSink createUiSink();

	public abstract AppListener createAppListener();

	public abstract EventSink createEventSink();

	public abstract LoadingBarBridge createLoadingBarBridge();

	/** An id of this installation, the same each time it is asked. */
	public abstract String getUuid();

	/** The device's maker, model and system version. */
	public abstract String getMachineInfo();

	public abstract GameEventSink createGameEventSink();

	public abstract DialogSink createDialogSink();

	public abstract MessageSink createMessageSink();

	public abstract ValueSink createValueSink();

	public abstract ScoreReporter createScoreReporter();

	public abstract FrameHook createFrameHook();

	public abstract TimeBridge createTimeBridge();

	public abstract FlagStore createFlagStore();

	public abstract SlotStore createSlotStore();

	public ToggleSink createToggleSink() {
		return null;
	}

	public NotifySink createNotifySink() {
		return null;
	}

	public CounterSink createCounterSink() {
		return null;
	}

	public StatSink createStatSink() {
		return null;
	}

	public ReportSink createReportSink() {
		return null;
	}

	public EventReporter createEventReporter() {
		return null;
	}

	public NullReporter createNullReporter() {
		return new NullReporter();
	}
}
