// The app's back end on 127.0.0.1:1337: parse-server at /parse (PostgreSQL on port 55432) and the
// watch-face files of server/files/ at /files. Started by start.sh.
const path = require('path');
const express = require('express');
const { ParseServer } = require('parse-server');

const PORT = 1337;

async function main() {
    const parse = new ParseServer({
        appId: 'miband5',
        clientKey: 'miband5-client',
        masterKey: process.env.PARSE_MASTER_KEY || 'miband5-master',
        serverURL: `http://127.0.0.1:${PORT}/parse`,
        databaseURI: 'postgres://postgres@127.0.0.1:55432/miband5',
        allowClientClassCreation: false,
        encodeParseObjectInCloudFunction: true,
        enableInsecureAuthAdapters: false,
    });
    await parse.start();

    const app = express();
    app.use('/parse', parse.app);
    app.use('/files', express.static(path.join(__dirname, 'files')));
    app.listen(PORT, '127.0.0.1', () => console.log(`listening on http://127.0.0.1:${PORT}`));
}

main().catch((e) => {
    console.error(e);
    process.exit(1);
});
