// Seeds the running server (start.sh calls it): class watch_face and class ProbabilityAds, through the REST API with
// the master key, then sets createdAt/updatedAt in PostgreSQL (Parse cannot set them). Ages are days before now;
// date_added is createdAt's UTC date as dd-mm-yyyy. Re-running drops both classes first.
//
// The 12 hand-made rows (file_name faceNN.bin, preview faceNN.png, animated faceNN.gif, file_size 1):
//   name    language    tags                                          downloads  created  updated (days ago)
//   face01  english     Animation Battery Date Digital                     1200      1      0.8
//   face02  french      Pulse Steps Analog                                 5000      3      0.3
//   face03  german      Date Weather Digital                                350      5      5
//   face04  multi       Animation Calories Distance Analog Digital         2400      9      4
//   face05  english     Battery Steps                                        80     12     12
//   face06  french      Pulse Weather Analog                                760     18      7
//   face07  russian     Date Distance Steps Digital                        3100     25      0.1
//   face08  spanish     (none)                                               10     35     35
//   face09  italian     Animation Calories Analog                          1500     50      0.5
//   face10  polish      Battery Pulse Weather Digital                        45    100     30
//   face11  portuguese  Distance                                            900    200      0.2
//   face12  chinese     Date Steps Digital                                  220    400      2
// Newest first: face01..face12. Most recently updated first: 07 11 02 09 01 12 04 03 06 05 10 08.
// Plus: missingbin (file_name missing.bin, absent from files/bin; face01's preview/gif), english, no tags,
// downloads 1, 500 days old; and 540 fillers (face01's files, english, no tags, downloads 0..5, 600..1139 days
// old). Rows without tags have tags_list [] and no tags_* key.
// ProbabilityAds: one row, Linkband5 = the tutorial link.
const { Client } = require('pg');

const URL = 'http://127.0.0.1:1337/parse';
const HEADERS = {
    'X-Parse-Application-Id': 'miband5',
    'X-Parse-Master-Key': process.env.PARSE_MASTER_KEY || 'miband5-master',
    'Content-Type': 'application/json',
};
const DB = 'postgres://postgres@127.0.0.1:55432/miband5';
const TAGS = ['Animation', 'Battery', 'Calories', 'Date', 'Distance', 'Pulse', 'Steps', 'Weather', 'Analog', 'Digital'];
const DAY = 24 * 3600 * 1000;

// name, language, tags, downloads, created age, updated age
const FACES = [
    ['face01', 'english', 'Animation Battery Date Digital', 1200, 1, 0.8],
    ['face02', 'french', 'Pulse Steps Analog', 5000, 3, 0.3],
    ['face03', 'german', 'Date Weather Digital', 350, 5, 5],
    ['face04', 'multi', 'Animation Calories Distance Analog Digital', 2400, 9, 4],
    ['face05', 'english', 'Battery Steps', 80, 12, 12],
    ['face06', 'french', 'Pulse Weather Analog', 760, 18, 7],
    ['face07', 'russian', 'Date Distance Steps Digital', 3100, 25, 0.1],
    ['face08', 'spanish', '', 10, 35, 35],
    ['face09', 'italian', 'Animation Calories Analog', 1500, 50, 0.5],
    ['face10', 'polish', 'Battery Pulse Weather Digital', 45, 100, 30],
    ['face11', 'portuguese', 'Distance', 900, 200, 0.2],
    ['face12', 'chinese', 'Date Steps Digital', 220, 400, 2],
];

async function api(method, path, body) {
    const res = await fetch(URL + path, { method, headers: HEADERS, body: body && JSON.stringify(body) });
    const json = await res.json();
    if (!res.ok) throw new Error(`${method} ${path}: ${res.status} ${JSON.stringify(json)}`);
    return json;
}

function ddmmyyyy(date) {
    const iso = date.toISOString();
    return `${iso.slice(8, 10)}-${iso.slice(5, 7)}-${iso.slice(0, 4)}`;
}

async function recreateClass(className, fields, classLevelPermissions) {
    const { results } = await api('GET', '/schemas');
    if (results.some((s) => s.className === className)) {
        await api('DELETE', `/purge/${className}`);
        await api('DELETE', `/schemas/${className}`);
    }
    await api('POST', `/schemas/${className}`, { className, fields, classLevelPermissions });
}

async function main() {
    const now = Date.now();
    const readOnly = { find: { '*': true }, count: { '*': true }, get: { '*': true },
        create: {}, update: {}, delete: {}, addField: {}, protectedFields: { '*': [] } };
    const fields = {
        date_added: { type: 'String' }, downloads: { type: 'Number' }, language: { type: 'String' },
        file_name: { type: 'String' }, preview_file_name: { type: 'String' }, animated_file_name: { type: 'String' },
        file_size: { type: 'Number' }, tags_list: { type: 'Array' },
    };
    TAGS.forEach((t) => { fields['tags_' + t] = { type: 'Boolean' }; });
    // The client reads faces and updates their download count.
    await recreateClass('watch_face', fields, { ...readOnly, update: { '*': true } });
    await recreateClass('ProbabilityAds', { Linkband5: { type: 'String' } }, readOnly);

    // rows: [body, created age, updated age]
    const row = (base, file, language, tags, downloads, created, updated) => {
        const body = { file_name: file, preview_file_name: base + '.png', animated_file_name: base + '.gif',
            file_size: 1, language, downloads, tags_list: tags,
            date_added: ddmmyyyy(new Date(now - created * DAY)) };
        tags.forEach((t) => { body['tags_' + t] = true; });
        return [body, created, updated];
    };
    const rows = FACES.map(([name, language, tags, downloads, created, updated]) =>
        row(name, name + '.bin', language, tags ? tags.split(' ') : [], downloads, created, updated));
    rows.push(row('face01', 'missing.bin', 'english', [], 1, 500, 500));
    for (let i = 0; i < 540; i++) {
        rows.push(row('face01', 'face01.bin', 'english', [], i % 6, 600 + i, 600 + i));
    }

    const ids = [];
    for (let i = 0; i < rows.length; i += 50) {
        const requests = rows.slice(i, i + 50).map(([body]) => ({ method: 'POST', path: '/parse/classes/watch_face', body }));
        for (const r of await api('POST', '/batch', { requests })) {
            if (!r.success) throw new Error('batch: ' + JSON.stringify(r));
            ids.push(r.success.objectId);
        }
    }
    await api('POST', '/classes/ProbabilityAds',
        { Linkband5: 'https://www.youtube.com/watch?v=pFlU2Hcs29w' });

    const db = new Client({ connectionString: DB });
    await db.connect();
    try {
        await db.query(
            'UPDATE "watch_face" w SET "createdAt" = v.c, "updatedAt" = v.u '
            + 'FROM unnest($1::text[], $2::timestamptz[], $3::timestamptz[]) AS v(id, c, u) WHERE w."objectId" = v.id',
            [ids, rows.map((r) => new Date(now - r[1] * DAY)), rows.map((r) => new Date(now - r[2] * DAY))]);
    } finally {
        await db.end();
    }
    console.log(`seeded ${ids.length} watch_face rows and 1 ProbabilityAds row`);
}

main().catch((e) => {
    console.error(e);
    process.exit(1);
});
