/* Stand-in for FXCM's Java API: only what this project calls. */
package com.fxcm.fix;

public class NotDefinedException extends Exception {
}
