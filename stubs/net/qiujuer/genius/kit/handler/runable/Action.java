// Stand-in for Genius-Android's net.qiujuer.genius.kit.handler.runable.Action (the Genius kit is
// not served): a piece of work to run.
package net.qiujuer.genius.kit.handler.runable;

public interface Action {

    void call();
}
