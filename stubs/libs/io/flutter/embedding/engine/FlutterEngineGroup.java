// Stand-in for the Flutter embedding's FlutterEngineGroup (io.flutter:flutter_embedding): makes the
// engines; no Dart entry point is run.
package io.flutter.embedding.engine;

import android.content.Context;

import io.flutter.embedding.engine.dart.DartExecutor;

import java.util.List;

public class FlutterEngineGroup {
    private final Context context;

    public FlutterEngineGroup(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public FlutterEngine createAndRunEngine(Options options) {
        // Only the options' context is read; Flutter's group also runs the engine with its entry
        // point, arguments and initial route.
        return new FlutterEngine(options.context != null ? options.context : context);
    }

    public static class Options {
        final Context context;
        DartExecutor.DartEntrypoint dartEntrypoint;
        List<String> dartEntrypointArgs;
        String initialRoute;

        public Options(Context context) {
            this.context = context;
        }

        public Options setDartEntrypoint(DartExecutor.DartEntrypoint dartEntrypoint) {
            this.dartEntrypoint = dartEntrypoint;
            return this;
        }

        public Options setDartEntrypointArgs(List<String> dartEntrypointArgs) {
            this.dartEntrypointArgs = dartEntrypointArgs;
            return this;
        }

        public Options setInitialRoute(String initialRoute) {
            this.initialRoute = initialRoute;
            return this;
        }
    }
}
