// Stand-in for the script the app's own backend server (api.backend.example) hands out as
// settings.jsUrl; served by BackendServer at /js/app.js.
var privoto = {version: 1};
