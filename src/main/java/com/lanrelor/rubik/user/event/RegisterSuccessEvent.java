package com.lanrelor.rubik.user.event;

/**
 * Posted on the bus when a sign-up, password reset or change, or details update has gone through.
 */
public class RegisterSuccessEvent {
}
