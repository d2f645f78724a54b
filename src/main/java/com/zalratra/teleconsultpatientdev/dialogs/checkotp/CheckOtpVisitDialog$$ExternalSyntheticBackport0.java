/*
 * Declares an empty final class with no fields or methods.
 */
package com.zalratra.teleconsultpatientdev.dialogs.checkotp;

public final class CheckOtpVisitDialog$$ExternalSyntheticBackport0 {}
