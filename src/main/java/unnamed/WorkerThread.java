package unnamed;

/** The thread a task's work runs on. */
public class WorkerThread extends Thread {
	final TaskBase task;

	public WorkerThread(TaskBase task, Runnable work) {
		super(work);
		this.task = task;
	}
}
