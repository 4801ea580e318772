package com.sl.sellmachine.listener;

import com.sl.sellmachine.model.SellMachine;

/**
 * Implemented by the activity hosting the machine list fragments: opens the picked machine.
 */
public interface SellMachineInterface {
	/**
	 * Receives the machine the user picked, to open it.
	 */
	void toShow(SellMachine sellMachine);
}
