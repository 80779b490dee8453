package app.handlers;

/**
 * The splash screen as the start-up checks see it: each check reports the step it reached
 * (0 go on, 2 maintenance, 3 end of service, 4 update required).
 */
public interface StartupCallback {

    void onStartupStep(int step);
}
