/*
 * Wraps a task so that a thread can run its work method.
 */
package unnamed;

/** Runs a task's work. */
public class WorkerRunnable implements Runnable {
	final TaskBase task;

	public WorkerRunnable(TaskBase task) {
		this.task = task;
	}

	public void run() {
		task.work();
	}
}
