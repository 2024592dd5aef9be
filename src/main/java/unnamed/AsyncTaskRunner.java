/*
 * Starts background work by running a WorkerRunnable for this task on a new WorkerThread.
 */
package unnamed;

public class AsyncTaskRunner extends TaskBase {
	@Override
	public void startWorker() {
		new WorkerThread(this, new WorkerRunnable(this)).start();
	}

}
