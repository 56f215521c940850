/*
 * Runnable that, when run, hands a fixed presenter to one of two static BoardBgPresenter task
 * methods, chosen by a mode fixed at construction.
 */
package app.keyboard.misc;

import com.bralerix.inputmethod.keyboard.ui.presenter.board.BoardBgPresenter;

public final class BoardBgRunnable implements Runnable {
    // Selects which presenter task runs: 0 or any other value.
    public final int mode;
    public final BoardBgPresenter presenter;

    public BoardBgRunnable(BoardBgPresenter boardBgPresenter, int mode) {
        this.mode = mode;
        this.presenter = boardBgPresenter;
    }

    @Override
    public final void run() {
	// Zero calls runQueuedTask, and every other value, negative ones included, falls to
	// runDefaultQueuedTask.
	switch (this.mode) {
	    case 0:
		BoardBgPresenter.runQueuedTask(this.presenter);
		break;
	    default:
		BoardBgPresenter.runDefaultQueuedTask(this.presenter);
		break;
	}
    }
}
