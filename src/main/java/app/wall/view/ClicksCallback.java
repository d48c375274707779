package app.wall.view;

import e.x;

public class ClicksCallback implements e.d_2<Object> {

    public ClicksCallback(AppWallView view) {

    }

    @Override
    public void a(e.b_2<Object> call, x<Object> response) {
        call.cancel();
    }

    @Override
    public void a(e.b_2<Object> call, Throwable t) {
        call.cancel();
    }
}
