/*
 * Countdown tick: each run lowers the service's recLen while positive, and the run that reaches
 * zero posts the notification and cancels the timer and this task.
 */
package unnamed;

import cn.zenvivik.ui.InformService;

import java.util.TimerTask;

public class InformTimerTask extends TimerTask {
	final InformService service;

	public InformTimerTask(InformService service) {
		this.service = service;
	}

	@Override
	public void run() {
		if (service.recLen > 0) {
			service.recLen--;
			System.out.println("++++++++:" + service.recLen);
			if (service.recLen <= 0) {
				service.addNotificaction();
				service.timer.cancel();
				service.task.cancel();
			}
		}
	}
}
